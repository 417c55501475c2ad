/*
 * Shows the user's gateways in a vertical list. initView builds the list with an empty adapter,
 * and initBaseData then fetches the devices through ApiManagers and hands the result to that
 * adapter. A progress dialog covers the request and is dismissed on both success and error. An
 * error also shows a toast.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.mvp.adapters.MessageDevsAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：列出已绑定的网关，点击进入该网关的日志
 */
public class MessageDevsActivity extends BaseActivity {

    /**
     * Created in initView and filled by refresh in the request callback, so it must exist before a
     * result arrives.
     */
    private MessageDevsAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_message_devs;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup, so these status bar settings are applied on top of it.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("消息中心");
        // The back arrow only closes this screen.
        findViewById(R.id.drawableLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView devicesList = (RecyclerView) findViewById(R.id.devices_list);
        devicesList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list can render before the network result; refresh replaces the
        // contents later.
        mAdapter = new MessageDevsAdapter(this, new ArrayList<BoxDevice>());
        devicesList.setAdapter(mAdapter);
    }

    @Override
    protected void initBaseData() {
        // Both callback paths dismiss this dialog; a path that skipped it would leave the dialog
        // on screen.
        showProgressDialog();
        new ApiManagers().getDeviceList(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                dissmissProgressDialog();
                mAdapter.refresh(result);
            }

            @Override
            public void onError(int code) {
                dissmissProgressDialog();
                // The list keeps what it showed before, here the empty initial list, and the
                // numeric error code is not shown to the user.
                showToast("获取设备列表失败");
            }
        });
    }

    @Override
    public boolean openLock() {
        // Answers true here, as CommonHelp does, while ForgetPwdActivity and LockActivity answer
        // false.
        return true;
    }
}
