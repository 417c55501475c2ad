/*
 * Shows the first step of Wi-Fi device setup and picks the next screen. initView reads isBinded,
 * isShare and mac from the starting intent, derives type, and shows either the ll1 or the ll2
 * block. initBaseData asks for fine location through the permissions dispatcher. onViewClicked
 * starts DrhyWifiOneActivity with a type extra and, when a mac is known, the binding extras. A
 * local ACTIVITY_FINISH broadcast, registered in initView and unregistered in onDestroy, closes
 * the screen.
 */
package com.valnenex.yooyoodayztwo.drhy.DevConnected;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevWifi1Contract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevWifi1Presenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class DrhyWifi1Activity extends BaseActivity<DevWifi1Presenter> implements DevWifi1Contract.view {
    /**
     * Any sender of this action through LocalBroadcastManager closes this activity.
     */
    public static final String ACTIVITY_FINISH = "ACTIVITY_FINISH";

    /**
     * Set in initView: 0 when no mac was passed, 1 when isShare is true, 2 otherwise.
     */
    private int type=0;
    /**
     * getStringExtra returns null when the extra is absent, so every read of mac checks for both
     * null and empty.
     */
    private String mac = "";
    /**
     * Kept in a field so the rationale dialog's own button can dismiss it.
     */
    private android.app.AlertDialog alertDialog;
    /**
     * Shown for types 1 and 2, that is, when a mac is known.
     */
    @InjectView(R.id.ll_1)
    LinearLayout ll1;
    boolean isBinded;
    boolean isShare;
    /**
     * Shown only for type 0, when no mac is known.
     */
    @InjectView(R.id.ll_2)
    LinearLayout ll2;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_wifi1;
    }

    @Override
    protected void initView() {
        // The try guards only the extra reads; if one throws, type keeps its last value and the
        // visibility switch below still runs.
        try {
            isBinded = getIntent().getBooleanExtra("isBinded", false);
            isShare = getIntent().getBooleanExtra("isShare", false);
            mac = getIntent().getStringExtra("mac");
            if (isShare) {
                type = 1;
            } else {
                type = 2;
            }
            // An absent or empty mac overrides the share flag: isShare true with a null mac ends
            // at type 0, not 1.
            if (mac==null||mac.equals("")){
                type=0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (type==1){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
        }else if (type==2){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
        }else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }

        // Paired with the unregister call in onDestroy so the receiver does not outlive the
        // activity.
        IntentFilter intentFilter = new IntentFilter(ACTIVITY_FINISH);
        LocalBroadcastManager.getInstance(this).registerReceiver(activityFinishReceiver, intentFilter);
    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        // Calls needs1 at once if location is already granted; otherwise the rationale dialog or
        // the system prompt appears and the answer returns through onRequestPermissionsResult.
        DrhyWifi1ActivityPermissionsDispatcher.needs1WithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never sees the answer, and neither needs1 nor the
        // denial handlers run.
        DrhyWifi1ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(activityFinishReceiver);
        super.onDestroy();
    }

    @Override
    protected DevWifi1Presenter createPresenter() {
        return new DevWifi1Presenter();
    }

    @OnClick({R.id.drawableLeft, R.id.tv_wifi_one, R.id.tv_wifi_more, R.id.tv_wifi})
    public void onViewClicked(View view) {
        // Built up front because the tv_wifi branch reuses it, while the other two option branches
        // replace it.
        Intent intentwifi = new Intent(this, DrhyWifiOneActivity.class);
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.tv_wifi_one:
                // Single-device path: with a known mac, isShare is forced false before it is sent.
                // That also changes the field, so later taps on tv_wifi send false too.
                intentwifi = new Intent(this, DrhyWifiOneActivity.class);
                intentwifi.putExtra("type", 1);
                if (mac!=null&&!mac.equals("")){
                    isShare=false;
                    intentwifi.putExtra("isBinded", isBinded);
                    intentwifi.putExtra("isShare", isShare);
                    intentwifi.putExtra("mac", mac);
                }
                startActivity(intentwifi);
                break;
            case R.id.tv_wifi_more:
                // Multi-device path sends only type 2, never the mac or the flags.
                intentwifi = new Intent(this, DrhyWifiOneActivity.class);
                intentwifi.putExtra("type", 2);
                startActivity(intentwifi);
                break;
            case R.id.tv_wifi:
                // Forwards the flags as read from the intent, unless an earlier tv_wifi_one tap
                // has already cleared isShare.
                intentwifi.putExtra("type", 0);
                if (mac!=null&&!mac.equals("")){
                    intentwifi.putExtra("isBinded", isBinded);
                    intentwifi.putExtra("isShare", isShare);
                    intentwifi.putExtra("mac", mac);
                }
                startActivity(intentwifi);
                break;
        }
    }
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void needs1() {
        Log.d("权限动态申请", "needs1");
    }
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION})
    void show1(final PermissionRequest request) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("点击允许权限，才可以自动获取wifi名称")
                .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                request.proceed();
                            }
                        }
                );
        //创建提示框
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void permission1() {
    }
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void never1() {
        showToast("定位权限被关闭，无法自动获取wifi名称，请手动输入或手动开启定位权限！");
    }
    private BroadcastReceiver activityFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only ACTIVITY_FINISH, and this check repeats that guard before
            // closing.
            if (intent.getAction().equals(ACTIVITY_FINISH)) {
                finish();
            }
        }
    };
}
