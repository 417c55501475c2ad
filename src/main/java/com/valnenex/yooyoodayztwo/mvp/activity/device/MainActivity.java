/*
 * Runs the main device screen: a pull-to-refresh list of boxes, a sliding side menu of account and
 * app actions, and a banner for a newer app version. A MainPresenter created in initView loads the
 * data and reports back through the IMainView methods. initAdapter fills or refreshes the list and
 * then starts a polling chain: runTotalEle pushes one device's reading into the adapter and
 * reschedules presenter.toRun on handler after a delay from getDelayTime. The isShow flag gates
 * that chain; onStop clears it and removes the pending runnable, and onResume restarts it. Version
 * checks go through SMSPushUtile, and its reply is reposted to the main thread before any view is
 * touched.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.device.helps.CommonHelp;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.UserGroupActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.UserInfomationActivity;
import com.valnenex.yooyoodayztwo.mvp.adapters.DevicesListAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.AppVersionBean;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.model.MainModel;
import com.valnenex.yooyoodayztwo.mvp.presenter.MainPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.LaunchAppStore;
import com.valnenex.yooyoodayztwo.mvp.utils.SMSPushUtile;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.slidesidemenu.SlideSideMenuTransitionLayout;
import com.valnenex.yooyoodayztwo.mvp.views.IMainView;
import com.valnenex.yooyoodayztwo.utils.Util;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainActivity extends BaseActivity implements IMainView {


    @InjectView(R.id.devices_add_ll)
    LinearLayout mLinearLayout_add;
    @InjectView(R.id.devices_add)
    AppCompatButton mButton_add;
    @InjectView(R.id.devices_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @InjectView(R.id.ll_xiugaiziliao)
    LinearLayout llXiugaiziliao;
    @InjectView(R.id.ll_anquansuo)
    LinearLayout llAnquansuo;
    @InjectView(R.id.ll_appshuoming)
    LinearLayout llAppshuoming;
    @InjectView(R.id.ll_bangzhu)
    LinearLayout llBangzhu;
    @InjectView(R.id.ll_yijianfankui)
    LinearLayout llYijianfankui;
    @InjectView(R.id.ll_banben)
    LinearLayout llBanben;
    @InjectView(R.id.ll_tuichudenglu)
    LinearLayout llTuichudenglu;
    @InjectView(R.id.user_nick)
    TextView userNick;
    @InjectView(R.id.profile_image)
    CircleImageView profileImage;
    @InjectView(R.id.tv_banben)
    TextView tvBanben;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.navigation_view)
    ScrollView navigationView;
    @InjectView(R.id.anquansuo_switch)
    SwitchCompat anquansuoSwitch;
    @InjectView(R.id.tv_newbanben)
    TextView tvNewbanben;
    /**
     * Found by id in initView and toggled by the toolbar's home item.
     */
    private SlideSideMenuTransitionLayout drawerLayout;
    private MainPresenter mainPresenter;
    private DevicesListAdapter devicesListAdapter;
    /**
     * Created with the activity on the main thread, so posting to it moves the version callback
     * onto the UI thread.
     */
    private Handler mHandler = new Handler();

    @InjectView(R.id.tv_app_now_version)
    TextView tv_app_now_version;
    @InjectView(R.id.tv_app_new_version)
    TextView tv_app_new_version;
    @InjectView(R.id.ll_version_tip)
    LinearLayout ll_version_tip;
    /**
     * Result of the last version check; false whenever the check returned a non-zero code.
     */
    private boolean isNewVersion = false;
    /**
     * Allows the next version result to open the update dialog. It starts true and is cleared
     * after every check, so only the first automatic check and explicit taps on the update link
     * can show the dialog.
     */
    private boolean isNewVersionTip = true;
    private SMSPushUtile smsPushUtile;

    @OnClick({R.id.devices_add, R.id.ll_xiaoxi, R.id.ll_xiugaiziliao, R.id.ll_anquansuo, R.id.ll_appshuoming, R.id.ll_bangzhu, R.id.tv_goto_update_version,
            R.id.ll_yijianfankui, R.id.ll_banben, R.id.ll_tuichudenglu, R.id.profile_image})
    public void onViewClicked(View view) {
        // Dispatches every click bound by the injector; an id without a case here does nothing.
        switch (view.getId()) {
            case R.id.devices_add:
                // A stored login type of 4 is refused adding devices, and any other value,
                // including the default 0, opens ADDMainActivity. The toolbar add item uses the
                // same check.
                if (PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {
                    mainPresenter.toActivity(ADDMainActivity.class);
                } else {
                    showToast("游客没有添加设备的权限");
                }

                break;
            case R.id.ll_yijianfankui:
                //反馈
                mainPresenter.toActivity(UserGroupActivity.class);
                break;
            case R.id.ll_appshuoming:
                //App说明
                showToast("暂无");
                break;
            case R.id.ll_bangzhu:
                //帮助
                mainPresenter.toActivity(CommonHelp.class);
                break;
            case R.id.ll_xiaoxi:
                //消息
                mainPresenter.toActivity(MessageDevsActivity.class);
                break;
            case R.id.ll_xiugaiziliao:
                //修改资料
                mainPresenter.toActivity(UserInfomationActivity.class);
                break;
            case R.id.ll_tuichudenglu:
                //退出登录
                materialDialog = DialogUtils.showMyDialog(MainActivity.this, "提示", "是要退出登录吗？", "确定", "取消", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mainPresenter.loginOut();
                        materialDialog.dismiss();
                        // Resetting the stored login type to 0 lifts the type-4 checks used
                        // elsewhere in this class.
                        PreferencesUtils.putInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0);
                        showProgressDialog("退出登录");
                        materialDialog = null;
                    }

                    @Override
                    public void onCancel() {
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                });
                break;
            case R.id.ll_banben:
                //版本号
                Util.UpdateTip(this, true);
                tvBanben.setText("版本号" + UserUtils.getVerName(MainActivity.this));
                break;
            case R.id.ll_anquansuo:
                // The stored lockState picks the mode extra for LockActivity. The result returns
                // through onActivityResult, which resyncs the switch.
                Intent intent = new Intent(MainActivity.this, LockActivity.class);
                if (PreferencesUtils.getBoolean(MainActivity.this, "lockState", false)) {
                    intent.putExtra("lockWhere", 2);//1表示注册，2表示设置
                } else {
                    intent.putExtra("lockWhere", 1);//1表示注册，2表示设置
                }
                startActivityForResult(intent, Constants.LOCKED);
                break;
            case R.id.tv_goto_update_version:
                // Re-arming isNewVersionTip lets the coming version result show the update dialog
                // again; the progress dialog is dismissed in the version callback.
                showProgressDialog("详情加载中");
                isNewVersionTip = true;
                updateVersion();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must already have bound the views, because refreshLayout is used right
        // after it. autoRefresh fires the OnRefreshListener set in initView, which calls
        // loadData(0) after 2000 ms.
        super.onCreate(savedInstanceState);
        MyApplication.getPushAgent().onAppStart();
        refreshLayout.autoRefresh(); // 下拉加载
        refreshLayout.setLoadmoreFinished(true);// 去掉底部加载
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvBanben.setText("版本号" + UserUtils.getVerName(MainActivity.this));
        mainPresenter.loadIcon();
        isMain = true;
        // isShow is false only after onStop. toRun(0) restarts polling from the first position,
        // and setting isShow lets runTotalEle keep rescheduling.
        if (!isShow) {
            mainPresenter.toRun(0);
            isShow = true;
        }
        updateVersion();
    }

    /**
     * Creates one SMSPushUtile on first use and asks it for the version record named by the
     * appNameVersion string. The reply is posted through mHandler so that dialogs and views are
     * only touched on the main thread, whatever thread the callback uses.
     */
    public void updateVersion() {
        if (smsPushUtile == null) {
            smsPushUtile = new SMSPushUtile();
        }
        smsPushUtile.getAppVersion(MainActivity.this, getResources().getString(R.string.appNameVersion), new CallBack1<AppVersionBean>() {
            @Override
            public void listener(AppVersionBean back, int code) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dissmissProgressDialog();
                        // Only code 0 asks LaunchAppStore whether back's versionId means an
                        // update. Any other code counts as no update, and back is still passed on
                        // to initVersionTip as is.
                        if (code == 0) {
                            isNewVersion = LaunchAppStore.isVersionUpdata(MainActivity.this, back.getVersionId());
                        } else {
                            isNewVersion = false;
                        }
                        Log.e("Acme新版本提示", "isNewVersion=" + isNewVersion + "----isNewVersionTip=" + isNewVersionTip);
                        // The dialog needs both an update and an armed isNewVersionTip. Clearing
                        // the flag afterwards means later onResume checks only refresh the banner.
                        if (isNewVersion && isNewVersionTip) {
                            PreferencesUtils.getBoolean(MainActivity.this, "isNewVersionTip", false);
                            showPop(back);
                        }
                        isNewVersionTip = false;
                        initVersionTip(isNewVersion, back);
                    }
                });
            }
        });
    }

    /**
     * Builds the dialog text from the installed and server versions, then numbers each
     * comma-separated part of the message. For the message "a,b" it appends the lines "1.a" and
     * "2.b". A null or empty message adds no update-content section.
     */
    public void showPop(AppVersionBean appVersionBean) {
        String messages = "当前版本：v" + LaunchAppStore.getVerName(MainActivity.this) + "\n" +
                "最新版本：" + appVersionBean.getVersionStr() + "\n";
        if (appVersionBean.getMessage() != null && !appVersionBean.getMessage().equals("")) {
            String[] strings = appVersionBean.getMessage().split(",");
            if (strings != null && strings.length > 0) {
                String s = "";
                for (int i = 0; i < strings.length; i++) {
                    s = s + (i + 1) + "." + strings[i] + "\n";
                }
                messages = messages + "更新内容：\n" + s;
            }
        }
        materialDialog = DialogUtils.showMyDialog(this, "更新提示", messages, "更新", "暂不更新", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                materialDialog.dismiss();
                // Confirming asks which store is available and opens the current app's page in it.
                int marketType = LaunchAppStore.isAvailableToStore(MainActivity.this);
                LaunchAppStore.launchStoreWithCurrentApp(MainActivity.this, marketType);
            }

            @Override
            public void onCancel() {
                materialDialog.dismiss();
            }
        });
    }

    /**
     * The banner shows only when tip is true and a version record exists; otherwise it is hidden.
     * A check that finds no update therefore always hides a banner shown earlier.
     */
    public void initVersionTip(boolean tip, AppVersionBean appVersionBean) {
        if (tip == true) {
            if (appVersionBean != null) {
                ll_version_tip.setVisibility(View.VISIBLE);
                tv_app_now_version.setText("app当前版本:v" + LaunchAppStore.getVerName(MainActivity.this));
                tv_app_new_version.setText("(新版本:" + appVersionBean.getVersionStr() + ")");
            } else {
                ll_version_tip.setVisibility(View.GONE);
            }
        } else {
            ll_version_tip.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations from initView and initBaseData, each with the same manager it
        // was registered on.
        super.onDestroy();
        if (iconReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(iconReceiver);
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (timerThread != null && timerThread.isAlive()) {
            myTimerThread.close();
            myTimerThread = null;
        }
    }

    @Override
    public void setUserIcon(String path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_tourists);
        if (PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            options.error(R.mipmap.icon_tourists);
        } else {
            options.error(R.mipmap.icon_tourists);
        }
        Glide.with(this).load(path).apply(options).into(profileImage);
    }

    @Override
    public void setUserNick(String nick) {
        userNick.setText(nick);
    }

    @Override
    public void toActivity(Class<Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtra("mainactivity", bundle);
        }
        startActivity(intent);
    }

    /**
     * Text of the last notification opened; toMessageMain compares against it to skip a repeat of
     * the same message.
     */
    private String text = "";

    @Override
    public void toMessageMain() {//点击消息跳转到另一个二级页面
        super.toMessageMain();
        if (getIntent().getBundleExtra("messageMe") != null) {
            Bundle bundle = getIntent().getBundleExtra("messageMe");
            if (!text.equals(bundle.getString("text"))) {
                if (MyApplication.mNotificationManager1 != null) {
                    // Clears all notifications of that manager before the message page opens.
                    MyApplication.mNotificationManager1.cancelAll();
                }
                text = bundle.getString("text");
                // Numeric fields arrive as strings and are parsed with TimerTaskUtils.strToLong,
                // then narrowed to int; the remaining constructor arguments are fixed values.
                BoxDevice mBoxDevice = new BoxDevice((int) TimerTaskUtils.strToLong(bundle.getString("deviceId")), -1L, bundle.getString("name"), 6971L, "short", "", bundle.getString("gateWayMacAddr"), (int) TimerTaskUtils.strToLong(bundle.getString("deviceType")));
                DeviceSwitchStateAll mDeviceSwitchStateAll = new DeviceSwitchStateAll(0L, (int) TimerTaskUtils.strToLong(bundle.getString("Type")), (int) TimerTaskUtils.strToLong(bundle.getString("lineId")));
                getIntent().getBundleExtra("messageMe");
                startActivity(new Intent(this, MessageMainNewActivity.class).putExtra("messageMe", getIntent().getBundleExtra("messageMe")).putExtra("boxDevice", mBoxDevice).putExtra("deviceSwitch", mDeviceSwitchStateAll));
            }
        }
    }

    @Override
    public void initAdapter(List<BoxDevice> list, int number) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (devicesListAdapter == null) {
            devicesListAdapter = new DevicesListAdapter(MainActivity.this, list);
            devicesListAdapter.setOnlineListener(new DevicesListAdapter.onlineListener() {
                @Override
                public void online() {
                    // isLine throttles reloads triggered by the adapter's online callback. It is
                    // cleared here and set again 8000 ms after show(2), so at most one loadData(2)
                    // runs each time it is re-armed.
                    if (MainActivity.this.isLine && PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {
                        Log.e("电箱列表刷新", "initAdapter");
                        mainPresenter.loadData(2);
                        isLine = false;
                    }
                }
            });
            mRecyclerView.setAdapter(devicesListAdapter);
        } else {
            devicesListAdapter.refresh(list);
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            TotalEleInfo m = new TotalEleInfo((long) 2000, (long) 85, 1);
            m.setOnline((long) 0);
            // For login type 4 a fixed reading is applied at position 0. runTotalEle still
            // schedules a poll if isShow is set, and a totalNumber of 1 gives a 2500 ms delay.
            runTotalEle(0, 0, m, 1);
        } else {
            isShow = true;
            // Removing the pending runnable before toRun(0) keeps a single poll chain. Without it,
            // the old delayed call and the new one would both reschedule.
            if (handler != null && mRunnable != null) {
                handler.removeCallbacks(mRunnable);
            }
            mainPresenter.toRun(0);
        }

    }

    /**
     * Last position reported. The shared mRunnable reads it when it fires, so a poll resumes from
     * the latest position, not from the one that was current when the runnable was created.
     */
    private int positionx = -1;

    @Override
    public void runTotalEle(int total, int position, TotalEleInfo result, int totalNumber) {
        positionx = position;
        Log.e("总电量和网络MainActivity", "runTotalEle:::11::::::" + positionx);
        if (result != null) {
            Log.e("总电量和网络ListAdapter", position + "getEle=" + result.getEle() + ":::getWifi" + result.getWifi() + ":::getOnline" + result.getOnline());
            devicesListAdapter.setPositionData(total, result, isRunStop);
            isRunStop = false;
        }
        if (isShow) {
            Log.e("总电量和网络MainActivity", "runTotalEle::::22:::::" + positionx);
            // mRunnable is created once and reused, so removeCallbacks in onStop and initAdapter
            // can cancel whatever is pending.
            if (mRunnable == null) mRunnable = new Runnable() {

                @Override
                public void run() {
                    mainPresenter.toRun(positionx);
                }
            };
            handler.postDelayed(mRunnable, getDelayTime(totalNumber));
        }
    }

    @Override
    public void runTotalEle() {
        Log.e("总电量和网络MainActivity", "runTotalEle::::11:::::");
        if (timerThread != null && timerThread.isAlive()) {
            myTimerThread.close();
            myTimerThread = null;
        }
    }

    @Override
    public LinearLayout getADDView() {
        return mLinearLayout_add;
    }

    @Override
    public RecyclerView getDeviceListeView() {
        return mRecyclerView;
    }

    @Override
    public void setSwitch(boolean isOpen) {
        anquansuoSwitch.setChecked(isOpen);
    }

    private MainModel.myTimerThread myTimerThread;
    private Thread timerThread;

    @Override
    public void show(int num) {
        if (num == 500) {
            tvBanben.setText("版本号" + UserUtils.getVerName(MainActivity.this));
            tvNewbanben.setText("最新版本:" + PreferencesUtils.getString(this, Constants.mCurrentCloudVersion_1, UserUtils.getVerName(MainActivity.this)));
            return;
        }
        if (num == 2) {
            // mRunnable1 is reused, so each show(2) posts the same runnable again, and each
            // posting sets isLine when it runs.
            if (mRunnable1 == null) mRunnable1 = new Runnable() {
                @Override
                public void run() {
                    isLine = true;
                }
            };
            handler1.postDelayed(mRunnable1, 8000);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void statusLive() {

    }

    private boolean isLine = true;
    /**
     * Starts true, so the first runTotalEle after launch schedules polling; onStop clears it and
     * onResume or initAdapter set it again.
     */
    private boolean isShow = true;

    @Override
    public void onStop() {
        super.onStop();
        isRunStop = true;
        Log.e("设备在线ListAdapter", "onStop=");
        isShow = false;
        if (handler != null && mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
    }

    @Override
    protected void initView() {
        if (PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            llXiugaiziliao.setVisibility(View.GONE);
            llAnquansuo.setVisibility(View.GONE);
            llYijianfankui.setVisibility(View.GONE);
            llAppshuoming.setVisibility(View.GONE);
        } else {
            llXiugaiziliao.setVisibility(View.VISIBLE);
            llAnquansuo.setVisibility(View.VISIBLE);
            llYijianfankui.setVisibility(View.VISIBLE);
            llAppshuoming.setVisibility(View.VISIBLE);
        }
        drawerLayout = (SlideSideMenuTransitionLayout) findViewById(R.id.drawerLayout);
        mainPresenter = new MainPresenter(MainActivity.this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 2000 ms delay keeps the refresh indicator up before loadData(0); show or
                // initAdapter end the refresh later.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainPresenter.loadData(0);
                    }
                }, 2000);
            }
        });
        IntentFilter filter = new IntentFilter("com.icon_change");//创建意图过滤器，设置过滤的broadcast 对应的action
        // Registered with the local broadcast manager, so only broadcasts sent in-process through
        // it arrive; onDestroy unregisters it the same way.
        LocalBroadcastManager.getInstance(this).registerReceiver(iconReceiver, filter);//注册广播接收者
        tvNewbanben.setText("");
        Util.UpdateTip(this, false);
    }

    /**
     * Set by onStop and passed to the adapter with the next reading, then cleared.
     */
    private boolean isRunStop = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, getString(R.string.device), R.drawable.gank_icon_menu_white);

    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * Acts on local "com.icon_change" broadcasts by their int extra: 1 reloads the avatar through
     * the presenter, 2 starts a pull-to-refresh, and 3 refreshes the version labels through
     * show(500). The default 0 and any other value do nothing.
     */
    private BroadcastReceiver iconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.icon_change")) {
                int type = intent.getIntExtra("com.icon_change_name_and_icon", 0);
                switch (type) {
                    case 1:
                        mainPresenter.refreshIcon();
                        break;
                    case 2:
                        refreshLayout.autoRefresh();
                        break;
                    case 3:
                        show(500);//更新
                        break;
                }
            }
        }
    };

    @Override
    protected void initBaseData() {
        // Listens for system dialogs closing, which is how leaving through Home or recent apps is
        // detected.
        IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(broadcastReceiver, mFilter);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        // lockState is an inherited field. Its value is copied into the "showLock"
                        // preference only for the home-key and recent-apps reasons; other reasons,
                        // such as global actions, leave it unchanged.
                        if (lockState) {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
                        } else {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
                        }
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        if (lockState) {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
                        } else {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
                        }
                    }
                }
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are ignored, so any activity that returns, not only
        // LockActivity, resyncs the switch from the stored lockState.
        super.onActivityResult(requestCode, resultCode, data);
        mainPresenter.setSwitch(PreferencesUtils.getBoolean(MainActivity.this, "lockState"));
    }

    /**
     * handler drives the poll chain through mRunnable, and handler1 re-arms isLine through
     * mRunnable1; both are created with the activity on the main thread.
     */
    Handler handler = new Handler();
    Handler handler1 = new Handler();
    Runnable mRunnable = null, mRunnable1 = null;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.toggle();
                return true;
            case R.id.item_add:
                if (PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {
                    mainPresenter.toActivity(ADDMainActivity.class);
                } else {
                    showToast("游客没有添加设备的权限");
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mvp_menu_main_toolbar, menu);
        return true;
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("安全锁", "onKeyDown" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        if (lockState) {
            PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
        } else {
            PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two Back presses within 2000 ms send the task to the background. Presses at t=0 and
        // t=1500 move it back, while a second press at t=2500 only shows the toast again and
        // restarts the window. exitTime starts at 0, so the first press only shows the toast.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次,后台运行", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            if (lockState) {
                PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
            } else {
                PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
            }
            moveTaskToBack(true);
        }
    }

    /**
     * Maps the device count to a poll gap that shrinks as the list grows: up to 5 gives 2500 ms, 6
     * to 10 gives 2000, 11 to 15 gives 1500, 16 to 20 gives 1000, and above 20 gives 500. Zero or
     * negative counts fall in the first band, so the starting value is always overwritten.
     */
    private long getDelayTime(int lastReadSize) {
        long mDelayTime = 1000;
        if (lastReadSize <= 5) {
            mDelayTime = 2500;
        } else if (lastReadSize > 5 && lastReadSize <= 10) {
            mDelayTime = 2000;
        } else if (lastReadSize > 10 && lastReadSize <= 15) {
            mDelayTime = 1500;
        } else if (lastReadSize > 15 && lastReadSize <= 20) {
            mDelayTime = 1000;

        } else if (lastReadSize > 20) {
            mDelayTime = 500;
        }
        return mDelayTime;
    }

}
