/*
 * Shows a child device's settable parameters as a list and opens an editor activity, chosen by
 * parameter type, when an item is tapped. initView reads the devices from the fragment arguments,
 * sets the permission warning and registers a local receiver. initBaseData starts a
 * pull-to-refresh that asks the presenter to load data after a delay. The presenter answers
 * through loadData, loadIdentIs and refreshDevPermis. loadData ends the refresh, handles changes
 * in online state with an offline dialog, and builds or refreshes the adapter. The receiver is
 * unregistered in onDestroy.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevSetFContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevSetFPersenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevSetAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DevChildParaSetSKActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DevChildSkSetEnabledActivity;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class DrhyDevSetFragment extends BaseFragment<DevSetFPersenter> implements DevSetFContract.view {
    /**
     * Stays -1 until initView reads "userid" from preferences. showPermisWarn uses it for the
     * administrator and permission checks.
     */
    private long uersId = -1;

    /**
     * Holds the last online state that loadData handled. It starts false, so a first report of
     * offline shows no dialog, because false != false is false. A first report of online counts as
     * a change.
     */
    public boolean deviceOnline;

    /**
     * The only action the local receiver listens for. A broadcast with it reloads the parameter
     * data.
     */
    public static final String REFRESH_PARASET = "REFRESH_PARASET";
    @InjectView(R.id.device_para_set_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    /**
     * Created once by onlineDilog and shown again on later offline changes, not rebuilt.
     */
    public MaterialDialog onlineDailog;
    private DevSetAdapter mDevSetAdapter;
    private Bundle mBundle;
    private DeviceChile mDeviceChile;
    private BoxDevice mBoxDevice;
    private DeviceRunPara mDeviceRunPara;
    /**
     * An empty string means no identification mode has arrived yet. initRecycler passes it to a
     * new adapter only when it is non-empty.
     */
    private String identIs = "";
    private IntentFilter paraRefreshFilter;
    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_set;
    }

    @Override
    protected void initView() {
        // Without arguments the three beans stay null and the warning is not evaluated. Inside the
        // try block, an exception such as a failed cast skips the remaining reads, leaving those
        // fields null. The receiver is registered in every case.
        mBundle = this.getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
                uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
                showPermisWarn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        paraRefreshFilter = new IntentFilter();
        paraRefreshFilter.addAction(REFRESH_PARASET);
        // Paired with the unregister in onDestroy. Between the two, any REFRESH_PARASET local
        // broadcast triggers a reload.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(myReceiver, paraRefreshFilter);
    }

    /**
     * Does nothing without a BoxDevice. For a non-administrator the strip is hidden when
     * isPermisSet is true and shown otherwise. For an administrator it is always hidden. Each
     * branch changes only GONE to VISIBLE or VISIBLE to GONE, so an INVISIBLE strip is left as it
     * is.
     */
    public void showPermisWarn() {
        if (mBoxDevice != null) {
            if (!mBoxDevice.isAdministrator(uersId)) {//非管理员按设置权限显示
                if (mBoxDevice.isPermisSet(uersId)) {
                    if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                        ll_permis_warn_tip.setVisibility(View.GONE);
                    }
                } else {
                    if (ll_permis_warn_tip.getVisibility() == View.GONE) {
                        ll_permis_warn_tip.setVisibility(View.VISIBLE);
                    }
                }
            } else {//是管理员不显示
                if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                    ll_permis_warn_tip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initBaseData() {
        // Each pull waits 2000 ms, posted on the layout's view, before asking the presenter. The
        // presenter's reply arrives in loadData, which calls finishRefresh to stop the animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(mBoxDevice, mDeviceChile);
                    }
                }, 2000);
            }
        });
        //自动刷新
        refreshLayout.autoRefresh();
        // autoRefresh above starts the first load through the same listener, so even the initial
        // data comes after the 2 s delay. Load-more is marked finished so that only
        // pull-to-refresh loads data.
        refreshLayout.setLoadmoreFinished(true);
    }

    /**
     * A null DeviceFunction is ignored, leaving the list unchanged. The first non-null one creates
     * the layout manager, the adapter and the tap callback. Later calls only pass new data to
     * refreshData.
     */
    private void initRecycler(DeviceFunction mDeviceFunction) {
        if (mDeviceFunction == null) {
            return;
        }
        if (mDevSetAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mDevSetAdapter = new DevSetAdapter(getMContext(), mDeviceFunction,mBoxDevice);
            mDevSetAdapter.setBack(new DevSetAdapter.Back() {
                @Override
                public void callBack(DeviceFunction mDeviceFunction, DevChildSetParaItem paraItem) {
                    Intent intent;
                    // The parameter type chooses the editor activity. Each editor gets the same
                    // four extras. For example, type 21 opens DevChildParaSetEleActivity. Types
                    // 12, 18, 19 and 22 fall to default and open nothing.
                    switch (paraItem.getParaType()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 7:
                        case 8:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 20:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 34:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                            intent = new Intent(getMContext(), DevChildParaSetGActivity.class);
                            intent.putExtra("BoxDevice", mBoxDevice);
                            intent.putExtra("DeviceChile", mDeviceChile);
                            // This mDeviceFunction is the callback's parameter, supplied by the
                            // adapter, and it shadows the one passed to initRecycler.
                            intent.putExtra("DeviceFunction", mDeviceFunction);
                            intent.putExtra("DevChildSetParaItem", paraItem);
                            startActivity(intent);
                            break;
                        case 4:
                        case 21:
                            intent = new Intent(getMContext(), DevChildParaSetEleActivity.class);
                            intent.putExtra("BoxDevice", mBoxDevice);
                            intent.putExtra("DeviceChile", mDeviceChile);
                            intent.putExtra("DeviceFunction", mDeviceFunction);
                            intent.putExtra("DevChildSetParaItem", paraItem);
                            startActivity(intent);
                            break;
                        case 5:
                        case 6:
                        case 23:
                        case 24:
                            intent = new Intent(getMContext(), DevChildParaSetActivity.class);
                            intent.putExtra("BoxDevice", mBoxDevice);
                            intent.putExtra("DeviceChile", mDeviceChile);
                            intent.putExtra("DeviceFunction", mDeviceFunction);
                            intent.putExtra("DevChildSetParaItem", paraItem);
                            startActivity(intent);
                            break;
                        case 9:
                        case 10:
                        case 11:
                            intent = new Intent(getMContext(), DevChildParaSetEnabledActivity.class);
                            intent.putExtra("BoxDevice", mBoxDevice);
                            intent.putExtra("DeviceChile", mDeviceChile);
                            intent.putExtra("DeviceFunction", mDeviceFunction);
                            intent.putExtra("DevChildSetParaItem", paraItem);
                            startActivity(intent);
                            break;
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 35:
                        case 36:
                            intent = new Intent(getMContext(), DevChildParaSetSKActivity.class);
                            intent.putExtra("BoxDevice", mBoxDevice);
                            intent.putExtra("DeviceChile", mDeviceChile);
                            intent.putExtra("DeviceFunction", mDeviceFunction);
                            intent.putExtra("DevChildSetParaItem", paraItem);
                            startActivity(intent);
                            break;
                        // Type 42 is the only type that opens DevChildSkSetEnabledActivity.
                        case 42:
                            intent = new Intent(getMContext(), DevChildSkSetEnabledActivity.class);
                            intent.putExtra("BoxDevice", mBoxDevice);
                            intent.putExtra("DeviceChile", mDeviceChile);
                            intent.putExtra("DeviceFunction", mDeviceFunction);
                            intent.putExtra("DevChildSetParaItem", paraItem);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
            mRecyclerView.setAdapter(mDevSetAdapter);
            // Applies an identification mode that loadIdentIs stored before the adapter existed.
            if (!"".equals(identIs)) {
                mDevSetAdapter.refreshIdentIs(identIs);
            }
        } else {
            mDevSetAdapter.refreshData(mDeviceFunction);
        }
    }

    @Override
    protected DevSetFPersenter createPresenter() {
        return new DevSetFPersenter();
    }

    @Override
    public void loadData(DeviceFunction mDeviceFunction, boolean isOnline) {
        // The null check covers a reply that arrives when refreshLayout is not bound.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        Log.d("设备主机在线状态", "DrhyDevTimesFragmentOnline=" + isOnline);
        // The dialog is driven only by changes of state. Going from offline to online dismisses a
        // showing dialog, and going from online to offline shows it. Each change also clears every
        // pending callback and message on the presenter's handler.
        if (isOnline) {
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (null != onlineDailog && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {

            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        // Updated after the comparison, so the next reply is compared against this one.
        deviceOnline = isOnline;
        initRecycler(mDeviceFunction);
    }

    /**
     * 识别方式
     *
     * @param identIs
     */
    @Override
    public void loadIdentIs(String identIs) {
        // When this arrives before the adapter exists, the value is only stored. initRecycler
        // hands it to the adapter when it creates it.
        this.identIs = identIs;
        if (mDevSetAdapter != null) {
            mDevSetAdapter.refreshIdentIs(this.identIs);
        }
    }

    /**
     * Does nothing without a BoxDevice, or when permis is null or empty. Otherwise the new
     * permission string is stored on the BoxDevice and the warning strip is evaluated again.
     */
    @Override
    public void refreshDevPermis(String permis) { //权限变更了
        if (mBoxDevice != null) {
            if (permis != null && !permis.equals("")) {
                mBoxDevice.setControlANSet(permis);
                showPermisWarn();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView, so broadcasts no longer reach a
        // destroyed fragment.
        if (myReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(myReceiver);
        }
    }

    //设备离线处理
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");
        // The dialog is built on the first offline change only. Later calls just show it again if
        // it is hidden.
        if (onlineDailog == null) {
            onlineDailog = DialogUtils.showMyDialog(getActivity(), "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    // Setting deviceOnline to true makes the next offline report count as a change
                    // again, so the dialog returns. Cancelling leaves the state at false.
                    deviceOnline = true;
                    materialDialog = null;
                }

                @Override
                public void onCancel() {
                    materialDialog = null;
                }
            });
        } else {
            if (!onlineDailog.isShowing())
                onlineDailog.show();
        }
    }

    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads only when a child device and a presenter exist. This path calls the
            // presenter directly, without the 2 s delay or the refresh animation.
            switch (action) {
                case REFRESH_PARASET:
                    if (mDeviceChile != null && presenter != null) {
                        presenter.loadData(mBoxDevice, mDeviceChile);
                    }
                    break;
            }
        }
    };


}
