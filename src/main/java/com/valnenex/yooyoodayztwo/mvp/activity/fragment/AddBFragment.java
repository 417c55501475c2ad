/*
 * Lets the user enter Wi-Fi credentials, start a search for devices and bind one of them. Location
 * permission decides, through handler messages 4 and 5, whether tip views are shown or a receiver
 * is registered that fills the Wi-Fi name from the connected network. Pressing connection checks
 * name and password, builds the card pager and asks AddbPresenter to connect. The presenter
 * answers through initDevices, which appends new cards and requests another round while isPW is
 * true, and through show, which routes codes to the handler. Tapping a card calls bindDevice, and
 * either close button stops the presenter and ends the rounds.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.activity.ByteUtil;
import com.valnenex.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.valnenex.yooyoodayztwo.mvp.activity.TouchNetUtil;
import com.valnenex.yooyoodayztwo.mvp.adapters.CardPagerAdapter;
import com.valnenex.yooyoodayztwo.mvp.adapters.ShadowTransformer;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.presenter.AddbPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;
import com.valnenex.yooyoodayztwo.mvp.views.IAddBView;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;

import java.util.ArrayList;
import java.util.List;

public class AddBFragment extends BaseFragment implements IAddBView {
    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * fragment. Code 1 is tested before the switch, so show(code), which posts 1 and then code,
     * runs dissmissProgressDialog first and then handles code. Codes 0, 1960 and 1993 all show the
     * same toast, and 111 repeats the permission check from lazyLoad by posting 4 or 5.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dissmissProgressDialog();
            }
            switch (msg.what) {
                case 0:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                case 4: // 未获得定位权限，显示提示
                    tv_weizhi.setVisibility(View.INVISIBLE);
                    ivTip.setVisibility(View.VISIBLE);
                    wifiNameTip.setVisibility(View.VISIBLE);
                    break;
                case 5: // 已获得定位权限，监听 wifi 变化
                    registerBroadcastReceiver();
                    tv_weizhi.setVisibility(View.INVISIBLE);
                    ivTip.setVisibility(View.INVISIBLE);
                    wifiNameTip.setVisibility(View.INVISIBLE);
                    break;
                case 111: // 检查定位权限
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        handler.sendEmptyMessage(4);
                    } else {
                        handler.sendEmptyMessage(5);
                    }
                    break;
                case 1960:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                case 1993:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                default:
                    break;
            }
        }
    };
    private AddbPresenter mAddbPresenter;
    private boolean isFirstPW = true;
    /**
     * While true, each initDevices call asks the presenter for another connection round; the
     * connection click sets it, and both close buttons and onDestroy clear it.
     */
    private boolean isPW = true;
    /**
     * Devices gathered in the current attempt, emptied on each connection click; initDevices
     * compares incoming physicalDeviceId values against it to drop repeats.
     */
    List<YYCanBindDevice> mCanBindDevice = new ArrayList<>();
    /**
     * Both handled actions re-read the current connection from WifiManager and pass it to
     * onWifiChanged, so a Wi-Fi change and a location switch change both refresh the name field;
     * any exception is printed and dropped.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String action = intent.getAction();
                if (action == null) {
                    return;
                }
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                switch (action) {
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:  // wifi连接上与否
                        onWifiChanged(wifiManager.getConnectionInfo());  //获取当前wifi名称
                        break;
                    case LocationManager.PROVIDERS_CHANGED_ACTION:  // 位置信息开关变动
                        onWifiChanged(wifiManager.getConnectionInfo());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Set by registerBroadcastReceiver and checked in onDestroyView, because unregisterReceiver
     * throws for a receiver that is not registered.
     */
    private boolean mReceiverRegistered = false;
    /**
     * Host callback set in onAttach; initView and the tv_weizhi click both call back(1), so the
     * host activity must implement B.
     */
    public B b;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    private CardPagerAdapter mCardPagerAdapter;
    private ShadowTransformer mTransformer;
    @InjectView(R.id.rl)
    RelativeLayout rl;
    @InjectView(R.id.close)
    ImageView close;
    @InjectView(R.id.wifi_name)
    EditText wifiName;
    @InjectView(R.id.wifi_password)
    ClearEditText wifiPassword;
    @InjectView(R.id.connection)
    TextView connection;
    @InjectView(R.id.tv_weizhi)
    TextView tv_weizhi;
    @InjectView(R.id.iv_tip)
    ImageView ivTip;
    @InjectView(R.id.wifi_name_tip)
    TextView wifiNameTip;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped first, then the generated reset nulls every injected view. The
        // receiver is removed only if registered, and the flag is cleared so a later call does not
        // unregister twice.
        mAddbPresenter.stop();
        ButterKnife.reset(this);
        if (mReceiverRegistered) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.addb_fragment;
    }

    @Override
    protected void initView() {
        try {
            SoftHideKeyBoardUtil.assistActivity(getActivity()); //监听窗口 伸缩变化
            b.back(1);
            ivTip.setVisibility(View.INVISIBLE);
            wifiNameTip.setVisibility(View.INVISIBLE);
            mAddbPresenter = new AddbPresenter(this);
            // The icon flag starts in step with the input type: it is on only when the type equals
            // 0x90, the same test the click listener below uses to toggle.
            if (wifiPassword.getInputType() != 0x90) {
                wifiPassword.setClearIcon(false);
            } else {
                wifiPassword.setClearIcon(true);
            }
            wifiPassword.setClearTextListener(new ClearEditText.ClickListener() {
                @Override
                public void Click() {
                    // Each click flips between a visible and a hidden password type, with the icon
                    // flag following. The cursor then moves to the trimmed text length; for text
                    // "abc " it lands at 3.
                    if (wifiPassword.getInputType() != 0x90) {
                        wifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        wifiPassword.setClearIcon(true);
                    } else {
                        wifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                        wifiPassword.setClearIcon(false);
                    }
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

    public void initViewPager() {
        // Called on each connection click, so every attempt starts with a new, empty adapter; the
        // callback gets the tapped card's item and view, and that view's button shows the bind
        // result.
        mCardPagerAdapter = new CardPagerAdapter(new CardPagerAdapter.MyBack() {
            @Override
            public void callBack(YYCanBindDevice item, View view) {
                showProgressDialog("绑定");
                // On success a local broadcast "com.icon_change" with extra value 2 is sent and
                // the card's button is disabled. On a numeric failure the button is re-enabled,
                // and a generic failure toast is followed by the code's text from
                // Util.getErrorMessage.
                mAddbPresenter.bindDevice(item.getPhysicalDeviceId(), 0, new BaseCallBack() {
                    @Override
                    public void onSuccess() {
                        dissmissProgressDialog();
                        Intent intent = new Intent("com.icon_change");
                        intent.putExtra("com.icon_change_name_and_icon", 2);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        showToast("绑定成功");
                        Button button = view.findViewById(R.id.button);
                        button.setText("已被绑定");
                        button.setEnabled(false);
                    }

                    @Override
                    public void onFailure(int code) {
                        dissmissProgressDialog();
                        showToast("绑定失败");
                        Button button = view.findViewById(R.id.button);
                        view.findViewById(R.id.mce);
                        button.setText("可以绑定");
                        button.setEnabled(true);
                        showToast(Util.getErrorMessage(code));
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
        // Keeps up to three pages on each side of the current card attached to the pager.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected void lazyLoad() { //进入初始化
        try {


            if (wifiPassword != null && wifiName != null && !wifiName.getText().toString().trim().equals("")) {
                wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
                wifiPassword.requestFocus();
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(4);
                } else {
                    handler.sendEmptyMessage(5);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void unLazyLoad() {

    }


    @Override
    public void onStop() {
        super.onStop();
        closeKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mAddbPresenter) {
            mAddbPresenter.stop();
            isFirstPW = isPW = false;
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     */
    @Override
    public void hideSoftKeyBoard(IBinder token) {
        // getWindowToken is null while the view is detached; then nothing is hidden.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.close, R.id.connection, R.id.tv_weizhi, R.id.close_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Stops the presenter and the polling rounds, and hides the whole overlay including
            // both spinners.
            case R.id.close:
                mAddbPresenter.stop();
                isFirstPW = isPW = false;
                close_1.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                spin_kit.setVisibility(View.GONE);
                spin_kit_1.setVisibility(View.GONE);
                break;
            case R.id.close_1:
                // Makes the same stop, but if devices were found the overlay stays so their cards
                // remain visible, with close_1 replaced by close; with none found the overlay is
                // hidden.
                mAddbPresenter.stop();
                isFirstPW = isPW = false;
                if (mCanBindDevice != null && mCanBindDevice.size() > 0) {
                    close_1.setVisibility(View.GONE);
                    close.setVisibility(View.VISIBLE);
                } else
                    rl.setVisibility(View.GONE);
                spin_kit.setVisibility(View.GONE);
                spin_kit_1.setVisibility(View.GONE);
                break;
            case R.id.connection:
                // Both fields are checked after trimming; a missing or blank one shows a toast and
                // returns before anything starts, so a password of only spaces is rejected.
                if (wifiName == null || wifiName.getText().toString().trim().equals("")) {
                    showToast("wifi名称未填");
                    return;
                } else {
                    if (wifiPassword == null || wifiPassword.getText().toString().trim().equals("")) {
                        showToast("密码为空");
                        return;
                    }
                }
                // The adapter is rebuilt before the presenter connects because initDevices adds
                // cards to it. The list is cleared so the repeat check compares only against this
                // attempt.
                initViewPager();
                rl.setVisibility(View.VISIBLE);
                isFirstPW = isPW = true;
                spin_kit.setIndeterminateDrawable(new Circle());
                spin_kit.setVisibility(View.VISIBLE);
                spin_kit_1.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                close_1.setVisibility(View.VISIBLE);

                mCanBindDevice.clear();
                hideSoftKeyBoard(wifiPassword.getWindowToken());

                mAddbPresenter.connection();
                break;
            case R.id.tv_weizhi:
                b.back(1);
                break;
        }
    }

    @Override
    public void show(int code) {
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(code);
    }

    @Override
    public void initDevices(List<YYCanBindDevice> mCanBindDevice) {
        try {
            //去重
            List<YYCanBindDevice> added = new ArrayList<>();
            for (YYCanBindDevice y : mCanBindDevice) {
                boolean is = true;
                for (int i = 0; i < this.mCanBindDevice.size(); i++) {
                    if (y.physicalDeviceId.equals(this.mCanBindDevice.get(i).physicalDeviceId)) {
                        is = false;
                        break;
                    }
                }
                if (is) {
                    this.mCanBindDevice.add(y);
                    added.add(y);
                }
            }
            // Each batch requests another round while isPW holds, so results keep coming until a
            // close button or onDestroy clears it; only the new items become cards. The adapter
            // and transformer come from initViewPager, so a call before any connection click
            // throws and is caught below.
            if (isPW) mAddbPresenter.connection();
            if (this.mCanBindDevice != null && this.mCanBindDevice.size() > 0) {
                for (YYCanBindDevice y : added) { //向pageradapter中添加数据
                    mCardPagerAdapter.addCardItem(y);
                }
                mTransformer.enableScaling(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getName() {
        // Returns an empty string once the view fields are null, such as after reset in
        // onDestroyView.
        if (wifiName != null)
            return wifiName.getText().toString().trim();
        else return "";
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
            // A non-empty name sends focus to the password with the cursor at its end; otherwise
            // focus goes to the name field. A null name throws here and is caught by the outer
            // handler.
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
        return wifiPassword.getText().toString().trim();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked at compile time, so an activity that does not implement B throws
        // ClassCastException here.
        if (context instanceof Activity)
            b = (B) context;
    }

    public interface B {
        void back(int which);
    }

    private void onWifiChanged(WifiInfo info) {
        try {
            // Treated as disconnected when there is no info, the network id is -1, or the SSID is
            // the literal "<unknown ssid>". The field is then emptied and given a hint, and on
            // Android P or later checkLocation runs.
            boolean notConnected = info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID());
            if (notConnected) {
                setName("");
                wifiName.setText("");
                wifiName.setTag(null);
                wifiName.setHint("未连接 WIFI");
                if (isSDKAtLeastP()) {
                    checkLocation();
                }
            } else {
                String ssid = info.getSSID();
                // A quoted SSID is unwrapped, so "\"Home\"" becomes Home; an unquoted name is left
                // as it is.
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                setName(ssid);
                wifiName.setText(ssid);
                // The tag ends up holding the bytes from TouchNetUtil.getOriginalSsidBytes, since
                // the second setTag replaces the first.
                wifiName.setTag(ByteUtil.getBytesByString(ssid));
                byte[] ssidOriginalData = TouchNetUtil.getOriginalSsidBytes(info);
                wifiName.setTag(ssidOriginalData);
                if (Build.VERSION.SDK_INT >= 21)
                    info.getFrequency();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkLocation() {
        try {
            LocationManager locationManager = (LocationManager) AddBFragment.this.getActivity().getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSDKAtLeastP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return true;
        }
        return false;
    }

    private void registerBroadcastReceiver() {
        try {
            // PROVIDERS_CHANGED_ACTION is added only on Android P or later, the same condition
            // under which onWifiChanged calls checkLocation.
            IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (isSDKAtLeastP())
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            getActivity().registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @InjectView(R.id.spin_kit)
    SpinKitView spin_kit;
    @InjectView(R.id.spin_kit_1)
    TextView spin_kit_1;
    @InjectView(R.id.close_1)
    TextView close_1;

}
