/*
 * Screen that takes a device ID, a WiFi SSID and a password, puts devices onto that network
 * through WifiOnePresenter, then binds them. start() checks the input and either shows a card
 * pager and searches directly (multi mode), or looks up the address and asks the presenter whether
 * the device is already bound, which comes back via devIsBind and starts the search. Each search
 * batch arrives in initDevices, which merges devices, tries to match and bind the entered ID,
 * retries, or times out; bindResult then offers the address-entry follow-up. onResume, handler h
 * and mReceiver fill the SSID field from the current WiFi connection once location permission is
 * granted.
 */
package com.valnenex.yooyoodayztwo.drhy.DevConnected;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.WifiOneContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.WifiOnePresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.AddressUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.ui.MapAddressActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.activity.ByteUtil;
import com.valnenex.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.valnenex.yooyoodayztwo.mvp.activity.TouchNetUtil;
import com.valnenex.yooyoodayztwo.mvp.adapters.CardPagerAdapter;
import com.valnenex.yooyoodayztwo.mvp.adapters.ShadowTransformer;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.valnenex.yooyoodayztwo.mvp.zxing.activity.CaptureActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;

import java.util.ArrayList;
import java.util.List;

public class DrhyWifiOneActivity extends BaseActivity<WifiOnePresenter> implements
        WifiOneContract.view {

    @InjectView(R.id.wifi_mac)
    EditText wifiMac;
    @InjectView(R.id.wifi_name)
    EditText wifiName;
    @InjectView(R.id.ll_1)
    LinearLayout ll1;
    @InjectView(R.id.wifi_password)
    ClearEditText wifiPassword;
    @InjectView(R.id.ll_2)
    LinearLayout ll2;
    @InjectView(R.id.iv_tip)
    ImageView ivTip;
    @InjectView(R.id.wifi_name_tip)
    TextView wifiNameTip;
    @InjectView(R.id.tv_weizhi)
    TextView tvWeizhi;
    @InjectView(R.id.connection)
    TextView connection;
    @InjectView(R.id.spin_kit_1)
    TextView spinKit1;
    @InjectView(R.id.spin_kit)
    SpinKitView spinKit;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.close_1)
    TextView close1;
    @InjectView(R.id.close)
    ImageView close;
    @InjectView(R.id.rl)
    RelativeLayout rl;
    @InjectView(R.id.title1)
    LinearLayout title1;
    @InjectView(R.id.title)
    MarqueeText title;
    private CardPagerAdapter mCardPagerAdapter;
    private ShadowTransformer mTransformer;

    /**
     * Read only in initView, where it decides whether the ID field shows the whole mac or just its
     * second '&'-separated part.
     */
    private int type = 0;//0：无mac,1：分享,2：其他
    /**
     * Comes from the "type" extra, defaulting to 1. Value 2 hides title1, skips the ID checks and
     * the text watcher, and shows found devices as cards instead of binding one.
     */
    private int typeMore = 0;//0：配网绑定,1：单台配网绑定,2：多台同时配网
    /**
     * In share mode this is '&'-separated: part 0 goes to bindDeviceForShare, part 1 is the device
     * ID shown and matched, and an optional part 2 goes with part 1 to writeHostControlANSet. For
     * "S&AB12", the ID field shows "AB12".
     */
    private String mac = "";//物理id
    private boolean isFirstPW = true;
    /**
     * At the end of initDevices, true means another search round: pending presenter handler work
     * is dropped and presenter.connection() runs again.
     */
    private boolean isPW = true;//是否发送密码，true：还没发送过密码，false：已发送过密码了
    /**
     * Set from the intent, recomputed by the ID text watcher, overwritten by devIsBind; it picks
     * the loading and toast texts and is passed on to the address screen.
     */
    boolean isBinded;//是否已经绑定过，true：已经绑定，false：没有被绑过
    /**
     * Devices found so far, unique by physicalDeviceId across all initDevices batches; emptied on
     * every start().
     */
    List<YYCanBindDevice> mCanBindDevice = new ArrayList<>();
    boolean isShare;

    private AddressUtils addressUtils = new AddressUtils();
    /**
     * Filled by getAddress's callback; bindResult shows the "enter address" dialog while it is
     * empty and the "re-enter address" dialog once it holds an address.
     */
    private String addressm = "";

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_wifi_one;
    }

    /**
     * Set by start() from TimeUtil and compared with the same clock in initDevices to decide the
     * timeout.
     */
    public long startTime = 0;

    /**
     * Wraps mac as both the physical ID and the mac of a BoxDevice and asks AddressUtils for its
     * address; the callback stores the result in SubsetUtils and in addressm.
     */
    private void getAddress() {
        BoxDevice mBoxDevice = new BoxDevice();
        mBoxDevice.setPhysicalDeviceId(mac);
        mBoxDevice.setMac(mac);
        addressUtils.getAddress(MyApplication.getIntstance(), mBoxDevice, 0, new CallBack1<BoxDevice>() {
            @Override
            public void listener(BoxDevice back, int code) {
                SubsetUtils.savaDeviceAddress(DrhyWifiOneActivity.this, back.getPhysicalDeviceId(), back.getAddress());
                addressm = back.getAddress();
            }
        });
    }

    @Override
    protected void initView() {
        // Read outside the try, so the mode is known even if reading the other extras throws.
        typeMore = getIntent().getIntExtra("type", 1);
        try {
            isBinded = getIntent().getBooleanExtra("isBinded", false);
            isShare = getIntent().getBooleanExtra("isShare", false);
            mac = getIntent().getStringExtra("mac");
            // The mode starts as share (1) or other (2) from isShare, and a missing or empty mac
            // overrides it with 0.
            if (isShare) {
                type = 1;
            } else {
                type = 2;
            }
            if (mac == null || mac.equals("")) {
                type = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (typeMore == 0) {
            title1.setVisibility(View.VISIBLE);
            title.setText("配网绑定");
            if (mac != null && !mac.equals("")) {
                if (type == 1) {
                    wifiMac.setText(mac.split("&")[1]);
                } else {
                    wifiMac.setText(mac);
                }
            }
        } else if (typeMore == 1) {
            title1.setVisibility(View.VISIBLE);
            title.setText("单台配网绑定");
            if (mac != null && !mac.equals("")) {
                wifiMac.setText(mac);
            }
        } else {
            title.setText("多台同时配网");
            title1.setVisibility(View.GONE);
        }
        // Multi mode has no single ID to compare against, so the watcher is added only in the
        // other two modes.
        if (typeMore != 2) {
            wifiMac.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Case-insensitive match of the typed ID against mac: with mac "AB12", typing
                    // "ab12" sets isBinded true and any other text sets it false; a null mac
                    // always gives false.
                    if (s != null && mac != null) {
                        if (String.valueOf(s).toUpperCase().equals(mac.toUpperCase())) {
                            isBinded = true;
                        } else {
                            isBinded = false;
                        }
                    } else {
                        isBinded = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }


        try {
            SoftHideKeyBoardUtil.assistActivity(this);
            // The clear icon's state is first made to match the current input type, then each tap
            // on it flips the input type and the icon together.
            if (wifiPassword.getInputType() != 0x90) {
                wifiPassword.setClearIcon(false);
            } else {
                wifiPassword.setClearIcon(true);
            }
            wifiPassword.setClearTextListener(new ClearEditText.ClickListener() {
                @Override
                public void Click() {
                    //点击清除按钮
                    if (wifiPassword.getInputType() != 0x90) {
                        wifiPassword.setInputType(0x90);
                        wifiPassword.setClearIcon(true);
                    } else {
                        wifiPassword.setInputType(0xe1);
                        wifiPassword.setClearIcon(false);
                    }
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the trimmed text.
                    wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
                }

                @Override
                public void afterClick() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // When an SSID is already shown, only the password needs focus; otherwise the location
            // permission decides whether the tip views show (4) or the WiFi receiver is registered
            // (5), both through h.
            if (wifiPassword != null && wifiName != null && !wifiName.getText().toString().trim().equals("")) {
                wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
                wifiPassword.requestFocus();
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    h.sendEmptyMessage(4);
                } else {
                    h.sendEmptyMessage(5);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public void onDestroy() {
        // The window token is still valid before super.onDestroy(), so the keyboard is hidden
        // first.
        if (wifiPassword != null) {
            hideSoftKeyBoard(wifiPassword.getWindowToken());
        }
        super.onDestroy();
        // The flag is set only after a successful registerReceiver, so the receiver is
        // unregistered only when it was registered.
        if (mReceiver != null && mReceiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        // Stops any search still running in the presenter.
        if (presenter != null) {
            presenter.stop();
            isFirstPW = false;
            isPW = false;
        }
    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(DrhyWifiOneActivity.this, true, R.color.white);

    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected WifiOnePresenter createPresenter() {
        return new WifiOnePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描结果回调
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("INTENT_EXTRA_KEY_QR_SCAN");
            presenter.judgeQrCodeType(result);
        }
    }

    @OnClick({R.id.connection, R.id.close, R.id.tv_wifi_mac_scann, R.id.close_1, R.id.drawableLeft, R.id.tv_weizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.connection:
                start();
                break;
            // Stops the search and hides the whole overlay rl, including any device cards.
            case R.id.close:
                presenter.stop();
                isFirstPW = false;
                isPW = false;
                close1.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                spinKit.setVisibility(View.GONE);
                spinKit1.setVisibility(View.GONE);

                break;
            // Stops the search; if devices were found, close_1 is swapped for close so the cards
            // stay visible, otherwise the overlay is hidden.
            case R.id.close_1:
                presenter.stop();
                isFirstPW = false;
                isPW = false;
                if (mCanBindDevice != null && mCanBindDevice.size() > 0) {
                    close1.setVisibility(View.GONE);
                    close.setVisibility(View.VISIBLE);
                } else {
                    rl.setVisibility(View.GONE);
                }
                spinKit.setVisibility(View.GONE);
                spinKit1.setVisibility(View.GONE);
                break;
            case R.id.tv_wifi_mac_scann:
                hideSoftKeyBoard(wifiMac.getWindowToken());
                //打开扫描界面扫描条形码或二维码
                Intent openCameraIntent = new Intent(DrhyWifiOneActivity.this, CaptureActivity.class);
                openCameraIntent.putExtra("captureType", 0);
                startActivityForResult(openCameraIntent, 1000);
                break;
        }
    }

    @Override
    public void show(int coder) {

    }

    public void start() {
        // Outside multi mode a device ID is required and is upper-cased before it replaces mac.
        if (typeMore != 2) {
            if (wifiMac == null || wifiMac.getText().toString().trim().equals("")) {
                showToast("设备ID为空");
                return;
            }
            String typedId = wifiMac.getText().toString().trim().toUpperCase();
            // In share mode the field holds only the second '&' part, so it replaces that part.
            if (isShare && mac != null && mac.split("&").length > 1 && !typedId.contains("&")) {
                // Example: mac "S&old&X" and typed "new" give "S&NEW&X", so parts 0 and 2 survive.
                String[] parts = mac.split("&");
                parts[1] = typedId;
                mac = TextUtils.join("&", parts);
            } else {
                mac = typedId;
            }
        }
        if (wifiName == null || wifiName.getText().toString().trim().equals("")) {
            showToast("wifi名称未填");
            return;
        }
        if (wifiPassword == null || wifiPassword.getText().toString().trim().equals("")) {
            showToast("密码为空");
            return;
        }
        // Starts the timeout clock used by initDevices; it is set only after every input check has
        // passed.
        startTime = TimeUtil.getCurrentTimeMillis();
        if (typeMore == 2) {
            // A new adapter is built on each multi-mode start, so cards from an earlier run are
            // not kept.
            initViewPager();
            rl.setVisibility(View.VISIBLE);
            isFirstPW = true;
            isPW = true;
            spinKit.setIndeterminateDrawable(new Circle());
            spinKit.setVisibility(View.VISIBLE);
            spinKit1.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
            close1.setVisibility(View.VISIBLE);
            mCanBindDevice.clear();
            hideSoftKeyBoard(wifiPassword.getWindowToken());
            presenter.connection();
        } else {
            isFirstPW = true;
            isPW = true;
            showLoading("1.设备正在连接网络\n\n可能需要一分钟，请耐心等待！", false);
            mCanBindDevice.clear();
            hideSoftKeyBoard(wifiPassword.getWindowToken());
            // Single mode: getAddress runs alongside the bound check, and judgDevIsBinded's answer
            // comes back through devIsBind, which starts the search.
            getAddress();
            presenter.judgDevIsBinded(mac);
        }
    }

    @Override
    public void setMac(String mac, int type) {
        wifiMac.setText(mac);
    }

    @Override
    public void devIsBind(boolean isBinded) {
        this.isBinded = isBinded;
        presenter.connection();
    }

    @Override
    public void initDevices(List<YYCanBindDevice> mCanBindDevice) {
        Log.d("设备配网中", "1");
        try {
            boolean b;
            // Size before merging, so only devices added by this batch get new cards. Example: 2
            // known, batch of 3 with one duplicate, so 2 are added at indices 2 and 3 and only
            // those two get cards.
            int known = this.mCanBindDevice.size();
            for (YYCanBindDevice y : mCanBindDevice) {
                b = true;
                for (int i = 0; i < this.mCanBindDevice.size(); i++) {
                    if (y.physicalDeviceId.equals(this.mCanBindDevice.get(i).physicalDeviceId)) {
                        b = false;
                        break;
                    }
                }
                if (b) {
                    this.mCanBindDevice.add(y);
                }
            }
            presenter.stop();
            if (this.mCanBindDevice != null && this.mCanBindDevice.size() > 0) {
                for (YYCanBindDevice y : this.mCanBindDevice) {
                    Log.d("设备配网中", "2");
                    // In multi mode every device keeps isPW true, so searching continues; the user
                    // binds from the cards.
                    if (typeMore == 2) {
                        Log.d("设备配网中", "3");
                        isPW = true;
                        if (this.mCanBindDevice.indexOf(y) >= known) {
                            mCardPagerAdapter.addCardItem(y);
                        }
                        if (mTransformer != null) {
                            mTransformer.enableScaling(true);
                        }
                        continue;
                    } else {
                        Log.d("设备配网中", "4");
                        // The ID to match is part 1 of mac in share mode and the whole mac
                        // otherwise, compared case-insensitively; a non-matching device keeps the
                        // search going.
                        if (!y.getPhysicalDeviceId().toUpperCase().equals((isShare ? mac.split("&")[1] : mac).toUpperCase())) {
                            isPW = true;
                            continue;
                        } else {
                            Log.d("设备配网中", "5");
                            if (!isBinded) {
                                dismissLoading();
                                showLoading("2.绑定设备中", false);
                            }
                            if (isShare) {
                                Log.d("设备配网中", "6");
                                // Binding is posted to the presenter's handler rather than run
                                // inline; isPW is cleared and the loop ends, so a single match
                                // stops further searching.
                                presenter.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("设备配网中", "61");
                                        presenter.bindDeviceForShare(mac.split("&")[0], new BaseCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                Log.d("设备配网中", "61" + "onSuccess");
                                                // With a third '&' part, a successful share bind is
                                                // followed by writeHostControlANSet instead of
                                                // bindResult.
                                                if (mac.split("&").length >= 3) {
                                                    presenter.writeHostControlANSet(mac.split("&")[1], mac.split("&")[2]);
                                                } else {
                                                    bindResult(mac.split("&")[1], 0);
                                                }
                                            }

                                            @Override
                                            public void onFailure(int coder) {
                                                Log.e("设备配网中", "61" + "onFailure" + "coder" + coder);
                                                // Failure codes go to bindResult, whose nonzero
                                                // branches only dismiss the loading dialog; a
                                                // message failure is also shown as a toast and
                                                // reported as -2.
                                                bindResult(mac.split("&")[1], coder);
                                            }

                                            @Override
                                            public void onFailure(String msg) {
                                                Log.e("设备配网中", "61" + "onFailure" + "msg" + msg);
                                                showToast(msg);
                                                bindResult(mac.split("&")[1], -2);

                                            }
                                        });
                                    }
                                });

                            } else {
                                Log.d("设备配网中", "7");
                                presenter.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("设备配网中", "71");
                                        presenter.bindDevice(mac, 0, new BaseCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                Log.d("设备配网中", "71" + "onSuccess");

                                                bindResult(mac, 0);
                                            }

                                            @Override
                                            public void onFailure(int coder) {
                                                Log.e("设备配网中", "71" + "onFailure" + "coder=" + coder);
                                                bindResult(mac, coder);
                                            }

                                            @Override
                                            public void onFailure(String msg) {
                                                Log.e("设备配网中", "71" + "onFailure" + "msg=" + msg);
                                                showToast(msg);
                                                bindResult(mac, -2);
                                            }
                                        });
                                    }
                                });
                            }
                            isPW = false;
                            break;
                        }
                    }
                }
                if (mTransformer != null) {
                    mTransformer.enableScaling(true);
                }
            }
            if (this.mCanBindDevice.size() == 0 || (typeMore != 2 && isPW)) {
                Log.d("设备配网中", "startTime=" + startTime + "---" + "TimeUtil.getCurrentTimeMillis()=" + TimeUtil.getCurrentTimeMillis());
                // Reached when no device has been found, or outside multi mode when none matches the
                // entered ID. After more than 60 on the
                // TimeUtil clock since start(), the search stops and the timeout dialog is shown.
                if (TimeUtil.getCurrentTimeMillis() - startTime > 60) {
                    Log.d("设备配网中", "9");
                    presenter.stop();
                    presenter.stop();
                    isFirstPW = false;
                    isPW = false;
                    close1.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                    spinKit.setVisibility(View.GONE);
                    spinKit1.setVisibility(View.GONE);
                    showdailogaOutTime();
                    bindResult(mac, -2);
                    return;
                }
            }
            Log.d("设备配网中", "isPW=" + isPW);
            // removeCallbacksAndMessages(null) drops any bind or search work still posted on the
            // presenter handler before the next connection() call.
            if (isPW) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                isPW = false;
                presenter.connection();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("设备配网中", "e=" + e.toString());
        }
    }

    /**
     * Confirm restarts start() with the same input; cancel opens DrhyWifi1Activity and finishes,
     * passing mode and, when mac is set, isBinded, isShare and mac along outside multi mode.
     */
    public void showdailogaOutTime() {
        materialDialog = DialogUtils.showMyDialog(this, "提示", "连接超时，请检查设备是否已通电并处于WIFI配网模式下", "重新配网", "什么是配网模式", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                materialDialog.dismiss();
                materialDialog = null;
                start();
            }

            @Override
            public void onCancel() {
                materialDialog.dismiss();
                materialDialog = null;

                Intent intentwifione = new Intent(DrhyWifiOneActivity.this, DrhyWifi1Activity.class);
                if (typeMore != 2) {
                    intentwifione.putExtra("type", typeMore);
                    if (mac != null && !mac.equals("")) {
                        intentwifione.putExtra("isBinded", isBinded);
                        intentwifione.putExtra("isShare", isShare);
                        intentwifione.putExtra("mac", mac);
                    }

                    startActivity(intentwifione);
                    finish();
                } else {
                    startActivity(intentwifione);
                    finish();
                }
            }
        });
        materialDialog.setCancelable(true);
    }

    @Override
    public String getName() {
        if (wifiName != null) {
            return wifiName.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void setName(String name) {
        try {
            if (wifiName != null) {
                try {
                    wifiName.setText(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (wifiPassword != null && wifiName != null && !name.equals("")) {
                wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
                wifiPassword.requestFocus();
            } else {
                try {
                    wifiName.setSelection(wifiName.getText().toString().trim().length());
                    wifiName.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPassword() {
        // Throws if wifiPassword is not bound, unlike getName.
        return wifiPassword.getText().toString().trim();
    }

    @Override
    public void bindResult(String mac, int code) {
        Log.d("配网绑定功能", "mac=" + mac + "--" + "code=" + code);
        if (code == 0) {
            if (materialDialog != null) {
                materialDialog.dismiss();
            }

            if (addressm == null || addressm.equals("")) {
                materialDialog = DialogUtils.showMyDialog(this, "是否录入设备地址？", "您已绑定设备成功！\n可以继续为设备录入安装的地址！", "继续录入", "返回设备列表",
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // The address screen receives a BoxDevice whose mac and physical
                                // ID are both this ID, with address_input_type "1".
                                Intent intenttest = new Intent(DrhyWifiOneActivity.this, MapAddressActivity.class);
                                BoxDevice acUserDevice = new BoxDevice();
                                acUserDevice.setMac(mac);
                                acUserDevice.setPhysicalDeviceId(mac);
                                intenttest.putExtra("parameter", acUserDevice);
                                intenttest.putExtra("address_input_type", "1");
                                intenttest.putExtra("isBinded", isBinded);
                                startActivity(intenttest);
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                if (isBinded) {
                                    showToast("完成连网");
                                } else {
                                    showToast("完成连网并绑定");
                                }
                                // Sends the local broadcasts "com.icon_change" (value 2) and
                                // "ACTIVITY_FINISH" before this screen finishes.
                                Intent intent1 = new Intent("com.icon_change");
                                intent1.putExtra("com.icon_change_name_and_icon", 2);
                                LocalBroadcastManager.getInstance(DrhyWifiOneActivity.this).sendBroadcast(intent1);
                                Intent intent = new Intent("ACTIVITY_FINISH");
                                LocalBroadcastManager.getInstance(DrhyWifiOneActivity.this).sendBroadcast(intent);
                                finish();
                            }
                        });
            } else {
                materialDialog = DialogUtils.showMyDialog(this, "是否重新录入设备地址？", "您已绑定设备成功！\n设备地址：" + addressm + "!", "重新录入", "返回设备列表",
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                Intent intenttest = new Intent(DrhyWifiOneActivity.this, MapAddressActivity.class);
                                BoxDevice acUserDevice = new BoxDevice();
                                acUserDevice.setMac(mac);
                                acUserDevice.setPhysicalDeviceId(mac);
                                intenttest.putExtra("parameter", acUserDevice);
                                intenttest.putExtra("address_input_type", "1");
                                intenttest.putExtra("isBinded", isBinded);
                                startActivity(intenttest);
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                if (isBinded) {
                                    showToast("完成连网");
                                } else {
                                    showToast("完成连网并绑定");
                                }
                                Intent intent1 = new Intent("com.icon_change");
                                intent1.putExtra("com.icon_change_name_and_icon", 2);
                                LocalBroadcastManager.getInstance(DrhyWifiOneActivity.this).sendBroadcast(intent1);
                                Intent intent = new Intent("ACTIVITY_FINISH");
                                LocalBroadcastManager.getInstance(DrhyWifiOneActivity.this).sendBroadcast(intent);
                                finish();
                            }
                        });
            }
        } else if (code == -2) {
            dismissLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Both WiFi state changes and, where registered, location provider changes re-read the current
     * connection; an intent with no action is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String action = intent.getAction();
                if (action == null) {
                    return;
                }
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);//获得wifimanager对象
                switch (action) {
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    case LocationManager.PROVIDERS_CHANGED_ACTION:
                        informWifiChanged(wifiManager.getConnectionInfo());
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 根据当前wifi信息更新wifi名称
     *
     * @param info 当前连接的wifi信息
     */
    private void informWifiChanged(WifiInfo info) {
        try {
            String newName;
            // A network ID of -1 or the "<unknown ssid>" marker means no usable SSID. The field
            // is then emptied, hints "未连接 WIFI" and its tag is cleared.
            if (info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID())) {
                setName("");
                wifiName.setText("");
                wifiName.setTag(null);
                wifiName.setHint("未连接 WIFI");
                if (isSDKAtLeastP()) {
                    checkLocation();
                }
            } else {
                newName = info.getSSID();
                // Strips the quotes Android puts around SSIDs: "\"Home\"" becomes Home.
                if (newName.startsWith("\"") && newName.endsWith("\"")) {
                    newName = newName.substring(1, newName.length() - 1);
                }

                setName(newName);
                wifiName.setText(newName);
                // The second setTag replaces the first, so the tag finally holds the bytes from
                // TouchNetUtil.getOriginalSsidBytes.
                wifiName.setTag(ByteUtil.getBytesByString(newName));
                byte[] originalSsidBytes = TouchNetUtil.getOriginalSsidBytes(info);
                wifiName.setTag(originalSsidBytes);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    info.getFrequency();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkLocation() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Set only by registerBroadcastReceiver; onDestroy checks it before unregistering.
     */
    private boolean mReceiverRegistered = false;

    /**
     * Created on the constructing thread's looper, so messages run later on that thread. Code 1
     * only dismisses loading; 0, 1960 and 1993 give the same toast; 4 shows the permission tips; 5
     * registers mReceiver and hides them; 111 checks the permission again and sends 4 or 5.
     */
    Handler h = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismissLoading();
            }
            switch (msg.what) {
                case 0:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                case 4:
                    tvWeizhi.setVisibility(View.INVISIBLE);
                    ivTip.setVisibility(View.VISIBLE);
                    wifiNameTip.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    registerBroadcastReceiver();
                    tvWeizhi.setVisibility(View.INVISIBLE);
                    ivTip.setVisibility(View.INVISIBLE);
                    wifiNameTip.setVisibility(View.INVISIBLE);
                    break;
                case 1960:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                case 1993:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                case 111:
                    if (ContextCompat.checkSelfPermission(DrhyWifiOneActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        h.sendEmptyMessage(4);
                    } else {
                        h.sendEmptyMessage(5);
                    }
                    break;

            }
        }
    };

    /**
     * The location-provider action is added only on Android P and later, matching where
     * informWifiChanged calls checkLocation.
     */
    private void registerBroadcastReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (isSDKAtLeastP()) {
                intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            }

            registerReceiver(mReceiver, intentFilter);
            mReceiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViewPager() {
        // Each card binds its own device by physicalDeviceId. Success broadcasts "com.icon_change"
        // and disables that card's button; a coded failure re-enables the button and shows Util's
        // message for the code. A message failure changes nothing.
        mCardPagerAdapter = new CardPagerAdapter(new CardPagerAdapter.MyBack() {
            @Override
            public void callBack(final YYCanBindDevice item, final View view) {
                showLoading("绑定");
                presenter.bindDevice(item.getPhysicalDeviceId(), 0, new BaseCallBack() {
                    @Override
                    public void onSuccess() {
                        dissmissProgressDialog();
                        Intent intent1 = new Intent("com.icon_change");
                        intent1.putExtra("com.icon_change_name_and_icon", 2);
                        LocalBroadcastManager.getInstance(DrhyWifiOneActivity.this).sendBroadcast(intent1);
                        showToast("绑定成功");
                        Button button = view.findViewById(R.id.button);
                        button.setText("已被绑定");
                        button.setEnabled(false);
                    }

                    @Override
                    public void onFailure(int coder) {
                        dissmissProgressDialog();
                        showToast("绑定失败");
                        Button button = view.findViewById(R.id.button);
                        view.findViewById(R.id.mce);
                        button.setText("可以绑定");
                        button.setEnabled(true);
                        showToast(Util.getErrorMessage(coder));
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

            }
        });
        mTransformer = new ShadowTransformer(viewPager, mCardPagerAdapter);
        viewPager.setAdapter(mCardPagerAdapter);
        viewPager.setPageTransformer(false, mTransformer);
        // Keeps three pages on each side of the current card attached, so nearby cards keep their
        // button state while scrolling.
        viewPager.setOffscreenPageLimit(3);
    }
}
