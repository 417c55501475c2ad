/*
 * Base for the app's activities. onCreate runs a fixed setup: layout from setLayoutId, ButterKnife
 * injection, HUD and toast creation, subclass initView, immersion bar, class-name logging and
 * subclass initBaseData, then it logs push-notification extras from the launching intent. Each
 * onResume reads lockState and showLock from preferences and asks the subclass through openLock,
 * then either opens LockActivity or calls the toMessageMain hook. It also holds the font scale at
 * 1 through getResources and provides a shared SVProgressHUD whose show methods each schedule a
 * 6-second automatic close, plus toast and soft-keyboard helpers.
 */
package com.valnenex.yooyoodayztwo.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACObject;
import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.FontCompatUtils;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.valnenex.yooyoodayztwo.mvp.utils.statusBarUtil.ImmersionBar;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in initImmersionBar and released in onDestroy.
     */
    protected ImmersionBar mImmersionBar;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Public so subclasses can assign it. onDestroy dismisses it and clears the field only when it
     * is showing.
     */
    public MaterialDialog materialDialog;
    /**
     * A single Toast that showToast reuses by changing its text, instead of creating one per
     * message.
     */
    private Toast toast = null;
    //加密开启，默认关闭
    public boolean lockState = false;
    public boolean isMain = false;
    /**
     * Refreshed from preferences on every onResume, together with lockState.
     */
    public boolean showLock = false;
    /**
     * The latest answer from the subclass's openLock, taken on each onResume before lock() runs.
     */
    private boolean isShow = true;

    /**
     * Bound to the thread that constructs the activity; outTime posts the automatic HUD close to
     * it.
     */
    private Handler mHandler = new Handler();

    /**
     * When FontCompatUtils reports a font-scale change, getResources is called for its side effect
     * of resetting fontScale before the superclass handles the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (FontCompatUtils.shouldChangeFontScale(newConfig)) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * On every call, any font scale other than 1.0 is set back to 1 and written back with
     * updateConfiguration, so text ignores the system font setting. For example, a system scale of
     * 1.3 is replaced by 1.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            config.fontScale = 1;
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * setContentView must come before ButterKnife.inject, because injection finds views in the
     * content. initDialog runs before initView so subclasses can already show toasts or the HUD
     * there, and initBaseData runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        //绑定到butterKnife
        ButterKnife.inject(this);
        //初始化弹出框
        initDialog();
        initView();
        //初始化沉浸式
        initImmersionBar();
        extendsClassName();
        initBaseData();

        // Defaults that getStringExtra overwrites; it returns null for missing extras. The values
        // are only logged.
        String deviceType = "null";
        String gateWayMacAddr = "null";
        String lineId = "null";
        String eventType = "null";
        String deviceId = "null";
        String deviceName = "null";

        try {
            deviceType = getIntent().getStringExtra("deviceType");
            gateWayMacAddr = getIntent().getStringExtra("gateWayMacAddr");
            lineId = getIntent().getStringExtra("lineId");
            eventType = getIntent().getStringExtra("eventType");
            deviceId = getIntent().getStringExtra("deviceId");
            deviceName = getIntent().getStringExtra("deviceName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("消息推送点击", "a=" + deviceType + "a1=" + gateWayMacAddr + "a2=" + lineId + "a3=" + eventType + "a4=" + deviceId + "a5=" + deviceName);

    }

    private void initDialog() {
        mSVProgressHUD = new SVProgressHUD(BaseActivity.this);
        toast = Toast.makeText(BaseActivity.this, "", Toast.LENGTH_LONG);
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initBaseData();

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Sets the title and navigation icon, installs the toolbar as the support action bar, and then
     * applies the title colour and the popup theme.
     */
    public void initToolBar(Toolbar mToolBar, String title, int id) {
        mToolBar.setTitle(title);
        mToolBar.setNavigationIcon(id);
        setSupportActionBar(mToolBar);
        mToolBar.setTitleTextColor(getResources().getColor(R.color.bar_grey));
        mToolBar.setPopupTheme(R.style.ToolBarPopupThemeDay);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The preferences and openLock are read before lock() so that lock() sees current values
        // on every resume.
        lockState = PreferencesUtils.getBoolean(BaseActivity.this, "lockState", false);
        showLock = PreferencesUtils.getBoolean(BaseActivity.this, "showLock", false);
        isShow = openLock();
        lock();

    }

    /**
     * 获取当前的class名的方法
     */
    private void extendsClassName() {
        String packageName = getClass().getPackage().getName();  //获取包名
        String className = getClass().getSimpleName();//获取类名
        String e = packageName + "." + className;
        Log.d(BaseActivity.class.getSimpleName(), "--------当前的activity :" + e + "-------");
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }
        dissmissProgressDialog();
    }

    /**
     * 账号在其他设备登录时调用，由子类处理
     */
    public void offSiteLogin() {

    }


    public void reLogin() {

    }

    /*
    获取用户资料，state不为0且phoneMacId不是本机标识（也不为空或"1"）时，调用offSiteLogin
     */
    private void isOffSiteLogin() {
        MyApplication.getACAccountManger().getUserProfile(new PayloadCallback<ACObject>() {
            @Override
            public void success(ACObject acObject) {
                String phoneMacIdMe = acObject.getString("phoneMacId");
                String stateMe = acObject.getString("state");
                if ((stateMe == null || !stateMe.equals("0")) && !phoneMacIdMe.equals(MyApplication.getDevIDShort()) && !phoneMacIdMe.equals("") && !phoneMacIdMe.equals("1")) {
                    offSiteLogin();
                }
            }

            @Override
            public void error(ACException e) {
                e.getErrorCode();
            }
        });
    }

    /**
     * LockActivity opens, with lockWhere set to 3, only when lockState, showLock and isShow are
     * all true. In every other case the toMessageMain hook runs instead.
     */
    private void lock() {
        if (lockState && showLock && isShow) {
            Intent intent = new Intent(BaseActivity.this, LockActivity.class);
            intent.putExtra("lockWhere", 3);
            startActivity(intent);
        } else {
            toMessageMain();
        }
    }

    /**
     * Hook that runs on resume whenever the lock screen is not opened; it does nothing unless a
     * subclass overrides it.
     */
    public void toMessageMain() {

    }

    private void isLock() {

    }

    public abstract boolean openLock();

    /**
     * Dismisses any HUD already showing, recreates it if it is missing, shows the default text
     * with a black mask, and then restarts the 6-second close timer.
     */
    public void showProgressDialog() {
        dissmissProgressDialog();
        if (mSVProgressHUD == null) {
            initDialog();
        }
        mSVProgressHUD.showWithStatus("加载中...", SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    //超过6秒，直接取消加载
    private void outTime() {
        // The handler is created on the thread that builds the activity. Each call posts its own
        // close 6000 ms later, and an earlier posted close is removed first.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSVProgressHUD != null) {
                        mSVProgressHUD.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 6000);
    }

    /**
     * 根据传进来的文字显示加载条
     *
     * @param message
     */
    public void showProgressDialog(String message) {
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(message)) {
            showProgressDialog();
        } else {
            dissmissProgressDialog();
            if (mSVProgressHUD == null) {
                initDialog();
            }
            mSVProgressHUD.showWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
            outTime();
        }
    }

    /**
     * Uses the same dismiss, recreate, show and restart-timer sequence, so success and error HUDs
     * also close after 6 seconds unless another show call restarts the timer.
     */
    public void showProgressSuccess(String message) {
        dissmissProgressDialog();
        if (mSVProgressHUD == null) {
            initDialog();
        }
        mSVProgressHUD.showSuccessWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    public void showProgressError(String message) {
        dissmissProgressDialog();
        if (mSVProgressHUD == null) {
            initDialog();
        }
        mSVProgressHUD.showErrorWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    /**
     * Exceptions from dismiss are caught and printed. onDestroy calls this to close any open HUD.
     */
    public void dissmissProgressDialog() {
        try {
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toast is normally created in initDialog; the null branch covers calls made before that.
     */
    public void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * A null binder does nothing. HIDE_NOT_ALWAYS only hides a keyboard the user did not open
     * explicitly.
     */
    public void hideSoftKeyBoard(IBinder binder) {
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 屏幕键盘收起
     */
    public void closeKeyboard() {
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            //拿到InputMethodManager
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //收起软键盘
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
