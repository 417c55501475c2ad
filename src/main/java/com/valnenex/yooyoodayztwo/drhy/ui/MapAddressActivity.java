// Stand-in for the Baidu map address picker, written for this project: no map here, the address is typed in.
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.AddressUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 网关安装地址：输入地址后通过AddressUtils保存。extra "parameter" 为BoxDevice，
 * "address_input_type" 为 "1" 时是连网绑定后进入的。
 */
@RuntimePermissions
public class MapAddressActivity extends BaseActivity {

    /**
     * Taken from the "parameter" extra in initView; every later step reads its physical device id.
     */
    private BoxDevice mBoxDevice;
    private EditText etAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_map_address;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the save goes straight through AddressUtils.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        // The "parameter" extra must be present, because the next lines read from the box at once.
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        etAddress = (EditText) findViewById(R.id.et_address);
        // The cached address that DrhyMainActivity.refreshAddress and saveAddress write for this
        // device id.
        String address = SubsetUtils.getDeviceAddress(this, mBoxDevice.getPhysicalDeviceId());
        //未录入时缓存的是占位文字，不填入输入框
        if (!"未录入位置信息".equals(address)) {
            etAddress.setText(address);
        }
        findViewById(R.id.drawableLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_save_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    @Override
    protected void initBaseData() {
        // The generated dispatcher runs needs1 when the permission is held; otherwise it asks,
        // shows show1 first if a rationale is due, and ends in permission1 or never1 on refusal.
        MapAddressActivityPermissionsDispatcher.needs1WithCheck(this);
    }

    private void saveAddress() {
        // Trimmed, so input made only of spaces counts as empty and is rejected.
        final String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入地址");
            return;
        }
        showProgressDialog("保存中...");
        // The address is saved remotely first; the local cache is written only after a success
        // code.
        new AddressUtils().saveAddress(this, mBoxDevice.getPhysicalDeviceId(), address, new CallBack1<String>() {
            @Override
            public void listener(String back, int code) {
                dissmissProgressDialog();
                if (code != 0) {
                    showToast("地址保存失败");
                    return;
                }
                // Updates the local cache so the next visit to this screen starts with the new
                // address.
                SubsetUtils.savaDeviceAddress(MapAddressActivity.this, mBoxDevice.getPhysicalDeviceId(), address);
                showToast("地址保存成功");
                // Only when the screen was opened at the end of network binding with type "1".
                if ("1".equals(getIntent().getStringExtra("address_input_type"))) {
                    // 连网流程结束：刷新列表并关闭连网界面
                    Intent intent1 = new Intent("com.icon_change");
                    // Value 2 makes DrhyMainActivity reload its box list.
                    intent1.putExtra("com.icon_change_name_and_icon", 2);
                    LocalBroadcastManager.getInstance(MapAddressActivity.this).sendBroadcast(intent1);
                    // Tells any screen that listens for ACTIVITY_FINISH to close.
                    LocalBroadcastManager.getInstance(MapAddressActivity.this).sendBroadcast(new Intent("ACTIVITY_FINISH"));
                }
                // Reached only on success; after a failure the screen stays open so the user can
                // retry.
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so the matching annotated method runs.
        MapAddressActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    //地图为占位，定位只记录日志，地址由用户输入
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void needs1() {
        Log.d("权限动态申请", "needs1");
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION})
    void show1(final PermissionRequest request) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("点击允许权限，才可以定位网关地址")
                .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        request.cancel();
                    }
                }).show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void permission1() {
        // Typing the address still works without the permission.
        showToast("未获得定位权限，请手动输入地址");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void never1() {
        showToast("定位权限被关闭，请手动输入地址或手动开启定位权限！");
    }
}
