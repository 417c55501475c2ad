/*
 * Base activity behind the app's screens, acting as the view for its presenter. onCreate sets the
 * layout, injects views, attaches the presenter and then calls the subclass hooks. Each onResume
 * registers two local broadcast receivers, reads the safety-lock preferences, and either opens
 * LockActivity or calls toMessageMain. One SVProgressHUD serves the loading, success and error
 * displays, and a handler timer closes it after 8 seconds. One reused Toast carries plain
 * messages. Password-change broadcasts open a re-login dialog. Alarm pushes become a WarnBean, get
 * a line name from the server and are shown through ADManager.
 */
package com.valnenex.yooyoodayztwo.drhy.bases;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.WarnBean;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.RetrieveActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.ADManager;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.statusBarUtil.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The presenter holds a reference to this view from attachView in onCreate until detachView in
 * onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected P presenter;
    //状态栏
    protected ImmersionBar mImmersionBar;
    //等等dialogtoast
    private SVProgressHUD mSVProgressHUD;
    /**
     * Created with empty text in initDialog and then reused, so rapid messages replace each other
     * instead of queuing.
     */
    private Toast toast = null;

    private Toast toastWarn = null;
    public boolean isFinsh = true;
    /**
     * Handler bound to the thread that creates the activity. It carries the HUD timeout and is
     * public, so subclasses post to it too.
     */
    public Handler mHandler = new Handler();

    public boolean lockState = false; // 安全锁的开启状态
    public boolean isMain= false;
    public boolean showLock = false; // 是否显示安全锁

    /**
     * Refreshed from the subclass's openLock() on every onResume.
     */
    private boolean isShow = true; // 时间判读是否展示安全锁


    /**
     * When true, a password-change broadcast opens no dialog and closes one that is already open.
     */
    public boolean isUserOut = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife injects, because injection finds views in it.
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        // The presenter and the HUD are ready before initView and initBaseData, so both hooks may
        // call the presenter or show loading.
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
        initDialog();
        initImmersionBar();
        initView();
        initBaseData();
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // fontScale is forced back to 1 on every resource fetch, so the system font-size setting
        // never scales text here.
        if (res != null && res.getConfiguration().fontScale != 1) {//非默认值
            config.fontScale = 1;
        }
        //获取新的大小
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    private void initDialog() {
        mSVProgressHUD = new SVProgressHUD(this);
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    protected abstract P createPresenter();

    /**
     * @return 渲染layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化状态栏
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected abstract void initView();

    protected abstract void initBaseData();


    @Override
    public void showLoading(String content) {

        // Null content shows the default "加载中..." text. Any other text goes through
        // showProgressDialog(String), which arms the 8-second timeout.
        if (content != null) {
            showProgressDialog(content);
        } else {
            showProgressDialog();
        }
    }
    public void showLoading(String content, boolean isOut ) {

        // isOut is honoured only for non-empty text. The default-text path always arms the
        // timeout.
        if (content != null) {
            showProgressDialog(content, isOut);
        } else {
            showProgressDialog();
        }
    }

    @Override
    public void dismissLoading() {
        dissmissProgressDialog();
    }

    @Override
    public void showToast(String content) {
        // Null or empty text is ignored. One fixed text finishes the activity instead of being
        // shown.
        if (content != null && !content.equals("")) {
            if (content.equals("销毁activity")) {
                finish();
            } else {
                showToastBase(content);
            }
        }
    }

    public void hideSoftKeyBoard(IBinder token) {
        // A null window token does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {

        // Receivers are registered before super.onResume, and again on every resume with freshly
        // built filters.
        initBroadcast();
        super.onResume();
        //拿取是否开启安全锁
        lockState = PreferencesUtils.getBoolean(this, "lockState", false);
        showLock = PreferencesUtils.getBoolean(this, "showLock", false);

        isShow = openLock();
        Log.d("安全锁开启","onResume----lockState="+lockState+"---showLock="+showLock+"---isShow="+isShow);
        lock();

        // isOutTime is true while resumed and set false again in onStop.
        isOutTime = true;
    }

    @Override
    protected void onRestart() {
        Log.d("安全锁开启","onRestart");
        super.onRestart();
    }

    private void lock(){
        //打开安全锁和显示安全锁
        if (lockState&&showLock&&isShow) {
            Intent intent = new Intent(this, LockActivity.class);
            intent.putExtra("lockWhere", 3);
            startActivity(intent);
        }else{
            toMessageMain();
        }
    }

    /**
     * Empty here; subclasses override it to act after a resume that showed no lock screen.
     */
    public void toMessageMain(){}

    @Override
    public void onStop() {
        super.onStop();
        Log.d("安全锁开启","onStop");
        isOutTime = false;
        // Only the alarm receiver is dropped here, so pushes are handled just between onResume and
        // onStop. The password receiver stays registered until onDestroy.
        if(warnBase!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(warnBase);
        }
        // This also clears every pending message on mHandler when the HUD is up, as
        // dissmissProgressDialog does.
        dissmissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("安全锁开启","onDestroy");
        //界面销毁，取消p层对v层的引用，否则内存泄漏
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (mImmersionBar != null) mImmersionBar.destroy();
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }
        if(listRefreshBase!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(listRefreshBase);
        }
    }


    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public Activity getMActivity() {
        return this;
    }


    /**
     * Decides per screen whether the lock may show. It is asked once per onResume.
     */
    public abstract boolean openLock();

    private void showWarn(WarnBean mWarnBean) {
        ADManager.showWarn(BaseActivity.this, mWarnBean);
    }



    /**
     * Looks up the line name for the alarm's device and shows the alarm on both callbacks. On
     * success it uses the returned name; on error it uses an empty name, so a failed lookup never
     * drops the alarm.
     */
    private void getLineName(WarnBean mWarnBean) {
        Map<String, String> maps = new HashMap<>();
        // Each key carries a type after the dash, such as userId-String, and every value is sent
        // as a string. The stored user id is read as a long.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mWarnBean.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mWarnBean.getDeviceType()));
        maps.put("gateWayMacAddr-String", String.valueOf(mWarnBean.getGateWayMacAddr()));
        maps.put("lineId-Long", String.valueOf(mWarnBean.getLineId()));


        new ApiManagers().queryDevChildName(maps, new DeviceChile(), new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                mWarnBean.setLineName(acMsg.getLineName());
                showWarn(mWarnBean);
            }

            @Override
            public void error(String e, String eStr) {
                mWarnBean.setLineName("");
                showWarn(mWarnBean);
            }
        });
    }

    /**
     * Local broadcast action that triggers the password-changed dialog.
     */
    public static final String USER_PWD_CHANGE = "user_password_changer";
    public MaterialDialog materialDialog;

    private IntentFilter userRefreshFilterBase, warnFilterBase;
    public BroadcastReceiver listRefreshBase = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case USER_PWD_CHANGE:
                    //密码在别处被修改，提示重新登录或修改密码
                    Log.d("密码被修改","-----------");
                    // With isUserOut set, the dialog is suppressed, and one left open is closed.
                    if(isUserOut){//不提示
                        if(ma!=null&&ma.isShowing()){
                            ma.dismiss();
                        }
                        return;
                    }
                    // An open dialog makes repeated broadcasts return early, so dialogs never
                    // stack.
                    if(ma!=null&&ma.isShowing()){
                        return;
                    }
                    ma = DialogUtils.showMyDialog(
                            BaseActivity.this,
                            "提示",
                            "账号异常！账号密码在别处被修改，如非本人操作，请及时重新修改密码后登录，如属本人自己操作修改的密码，请重新登录后再使用本应用！",
                            "重新登录",
                            "修改密码",
                            new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirm goes to login and finishes this screen so it is not
                                    // left behind the login page.
                                    ma.dismiss();
                                    Intent intent = new Intent(BaseActivity.this, DrhyLoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel opens the password-retrieval screen with the
                                    // show_login extra and finishes this screen.
                                    ma.dismiss();
                                    Intent intent = new Intent(BaseActivity.this, RetrieveActivity.class);
                                    intent.putExtra("show_login", "show_login");
                                    startActivity(intent);
                                    finish();
                                }

                            });
                    break;
            }
        }
    };


    public BroadcastReceiver warnBase = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "drhy_push_message":
                    try{
                        //告警推送
                        Bundle bundle = intent.getBundleExtra("bundle");

                        String text = bundle.getString("text");
                        String deviceId = bundle.getString("deviceId");
                        String deviceType = bundle.getString("deviceType");
                        String eventType = bundle.getString("eventType");
                        String deviceName = bundle.getString("deviceName");
                        String gateWayMacAddr = bundle.getString("gateWayMacAddr");
                        String lineId = bundle.getString("lineId");
                        String eventCode = bundle.getString("eventCode");
                        String timeStr = bundle.getString("timeStr");
                        String subdomainId = bundle.getString("subdomainId");

                        WarnBean mWarnBean = new WarnBean();
                        mWarnBean.setText(text);
                        mWarnBean.setDeviceId(deviceId);
                        mWarnBean.setDeviceType(deviceType);
                        mWarnBean.setEventType(eventType);
                        mWarnBean.setDeviceName(deviceName);//应该 不会出现空
                        mWarnBean.setGateWayMacAddr(gateWayMacAddr);
                        mWarnBean.setLineId(lineId);
                        mWarnBean.setEventCode(eventCode);
                        mWarnBean.setTimeStr(timeStr);
                        mWarnBean.setSubdomainId(subdomainId);
                        // The line name is fetched and the alarm shown only when
                        // ADManager.isShowWarn accepts the bean. Otherwise the push is only
                        // logged.
                        if(ADManager.isShowWarn(mWarnBean)){
                            getLineName(mWarnBean);
                        }
                        Log.d("故障提示", "DRHY_PUSH_MESSAGE" + mWarnBean.getEventCode());
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e("故障提示", "DRHY_PUSH_MESSAGE" + e.toString());
                    }
                    break;
            }
        }
    };

    protected void initBroadcast() {
        // Alarm pushes and password changes each get their own filter, so listRefreshBase and
        // warnBase can be unregistered separately.
        userRefreshFilterBase = new IntentFilter();
        userRefreshFilterBase.addAction(USER_PWD_CHANGE);
        warnFilterBase = new IntentFilter();
        warnFilterBase.addAction("drhy_push_message");
        LocalBroadcastManager.getInstance(this).registerReceiver(listRefreshBase, userRefreshFilterBase);
        LocalBroadcastManager.getInstance(this).registerReceiver(warnBase, warnFilterBase);
    }


    //对话框展示
    public boolean isOutTime = true;

    /**
     * Password dialog, kept so repeated broadcasts and isUserOut can find and close it.
     */
    private MaterialDialog ma;
    /**
     * Tags the timeout runnable so outTime cancels only its own earlier timer, not other posts on
     * mHandler.
     */
    private final Object outTimeToken = new Object();
    /**
     * Each call replaces the earlier timer with a new 8000 ms one that closes the HUD if it is
     * still up. This caps any loading display at about 8 seconds.
     */
    private void outTime() {
        // mHandler is public, so it is rebuilt if it was cleared.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacksAndMessages(outTimeToken);
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                        mSVProgressHUD.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set even when the HUD had already closed, marking that the timeout ran.
                isOutTime = true;
            }
        }, outTimeToken, SystemClock.uptimeMillis() + 8000);

    }

    public void showProgressDialog() {
        showProgressDialog(true);
    }

    /**
     * An already showing HUD returns before showing or restarting the timer. For example, a show
     * at 0 s and another at 5 s keep the first text, and the HUD still closes near 8 s.
     */
    public void showProgressDialog(boolean isOut) {
        if (mSVProgressHUD == null) initDialog();
        if (mSVProgressHUD.isShowing()) return;
        Log.d("等待测试","2");
        mSVProgressHUD.showWithStatus("加载中...", SVProgressHUD.SVProgressHUDMaskType.Black);
        if(isOut){
            outTime();
        }

    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }
    public void showProgressDialog(String message, boolean isOut) {
        // Empty text falls back to the default loading display, which always arms the timeout.
        if (TextUtils.isEmpty(message)) showProgressDialog();
        else {
            if (mSVProgressHUD == null) initDialog();
            if (mSVProgressHUD.isShowing()) return;
            Log.d("等待测试","1");
            mSVProgressHUD.showWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
            if(isOut){
                outTime();
            }
        }
    }

    public void showProgressSuccess(String message) {
        if (mSVProgressHUD == null) initDialog();
        // Unlike the loading calls, success and error skip the isShowing check. They replace what
        // the HUD shows and restart the 8-second timer.
        mSVProgressHUD.showSuccessWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    public void showProgressError(String message) {
        if (mSVProgressHUD == null) initDialog();
        mSVProgressHUD.showErrorWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    public void dissmissProgressDialog() {
        try {
            if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                if (mHandler != null) {
                    // A null token clears every callback and message on mHandler, including the
                    // timeout and anything a subclass posted. This happens only while the HUD is
                    // showing.
                    mHandler.removeCallbacksAndMessages(null);
                }
                mSVProgressHUD.dismiss();
                isOutTime = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastBase(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public void showToastWarn(String text) {
        // Centered, with the drhy_toast_warn layout inflated fresh on every call and set as the
        // toast's view.
        if (toastWarn == null) {
            toastWarn = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toastWarn.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(this).inflate(R.layout.drhy_toast_warn, null);
            toastWarn.setView(view);
        } else {
            toastWarn.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(this).inflate(R.layout.drhy_toast_warn, null);
            toastWarn.setView(view);
            toastWarn.setDuration(Toast.LENGTH_LONG);
        }
        toastWarn.show();
    }


    public void showKeyboard(EditText mEtPhone) {
        InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Flag 0 asks the input method to show for that EditText with no extra options.
        im.showSoftInput(mEtPhone, 0);
    }


}
