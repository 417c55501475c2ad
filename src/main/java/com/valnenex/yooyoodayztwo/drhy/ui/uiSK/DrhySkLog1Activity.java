/*
 * Screen with a toolbar and a search field for a BoxDevice passed in through the starting Intent.
 * Its DevSkLogPresenter comes from BaseActivity's createPresenter hook, and the back button
 * finishes the activity.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevSkLogContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevSkLogPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ClearEditText;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class DrhySkLog1Activity extends BaseActivity<DevSkLogPresenter> implements DevSkLogContract.view {

    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.et_input)
    ClearEditText et_input;

    private BoxDevice boxDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_sk_log1;
    }

    @Override
    protected void initView() {
        // Reads the extra under "boxDevice" with a lowercase b. Keys are case-sensitive, so a
        // missing extra, or one stored under "BoxDevice", leaves this field null.
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("boxDevice");
        // Takes focus off the search field while the screen is set up.
        et_input.clearFocus();

    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected DevSkLogPresenter createPresenter() {
        return new DevSkLogPresenter();
    }

    /**
     * Only drawableLeft is routed here, so the switch has a single case, which closes the screen.
     */
    @OnClick(R.id.drawableLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
        }
    }

    @Override
    public void initAllLog(List<HostSkLog> hostSkLogs) {

    }

    @Override
    public void initActivateTime(ACDevice acDevice) {

    }
}
