/*
 * Lists the user's boxes and drives their live updates through MainPersenter. autoRefresh fires
 * the refresh listener, which calls loadData(0); the answers come back through the
 * MainContract.view callbacks, initAdapter starts refreshHost, and runTotalEle hands the list to
 * loadTotalEle. Pending steps live on presenter.mHandler, so onStop and onDestroy clear it and
 * onRestart restarts only the total-energy polling. readPush remembers a notification's box in
 * pushMac, and openPushLog opens that box once a list is loaded. Guest logins (login type 4) skip
 * the token upload, adding boxes and the refresh chain. The com.icon_change local broadcast lets
 * other screens trigger reloads.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.MainContract;
import com.valnenex.yooyoodayztwo.drhy.DevConnected.DrhyWifi1Activity;
import com.valnenex.yooyoodayztwo.drhy.DrhyTestActivity;
import com.valnenex.yooyoodayztwo.drhy.Presenter.MainPersenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevicesListAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkLogActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.device.MessageDevsActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.UserGroupActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.UserInfomationActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.AppVersionBean;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.LaunchAppStore;
import com.valnenex.yooyoodayztwo.mvp.utils.SMSPushUtile;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;
import com.valnenex.yooyoodayztwo.mvp.zxing.activity.CaptureActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Home screen: the user's boxes (pull to refresh, then a refresh chain and a 10 s total-energy
 * loop in MainPersenter) and a drawer with profile, settings, guides, version check and logout.
 */
public class DrhyMainActivity extends BaseActivity<MainPersenter> implements MainContract.view {
    /**
     * ButterKnife binds these views by id; onViewClicked switches on the same ids.
     */
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.close_notice)
    ImageButton close_notice;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;
    @InjectView(R.id.tv_app_now_version)
    TextView tvAppNowVersion;
    @InjectView(R.id.tv_app_new_version)
    TextView tvAppNewVersion;
    @InjectView(R.id.tv_goto_update_version)
    TextView tvGotoUpdateVersion;
    @InjectView(R.id.ll_version_tip)
    LinearLayout llVersionTip;
    @InjectView(R.id.profile_image)
    CircleImageView profileImage;
    @InjectView(R.id.tv_name)
    MarqueeText tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.rl_edit_data)
    LinearLayout rlEditData;
    @InjectView(R.id.ll_messages)
    LinearLayout llMessages;
    @InjectView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @InjectView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @InjectView(R.id.bt_author_manage)
    TextView btAuthorManage;
    @InjectView(R.id.bt_userinfo)
    TextView btUserinfo;
    @InjectView(R.id.tv_version)
    TextView tvVersion;
    @InjectView(R.id.bt_out)
    TextView btOut;
    @InjectView(R.id.tv_logout)
    TextView tvLogout;
    @InjectView(R.id.ll_item)
    LinearLayout llItem;
    @InjectView(R.id.navigation_view)
    LinearLayout navigationView;
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.ll_user_name)
    LinearLayout llUserName;
    @InjectView(R.id.rv_device_list)
    RecyclerView rvDeviceList;
    @InjectView(R.id.ll_modified_data)
    LinearLayout llModifiedData;
    @InjectView(R.id.ll_safety_lock)
    LinearLayout llSafetyLock;
    @InjectView(R.id.ll_app_instructions)
    LinearLayout llAppInstructions;
    @InjectView(R.id.ll_help)
    LinearLayout llHelp;
    @InjectView(R.id.ll_wifi)
    LinearLayout llWifi;
    @InjectView(R.id.tv_feedback)
    TextView tvFeedback;
    @InjectView(R.id.tv_aboutus)
    TextView tvAboutus;
    @InjectView(R.id.ll_device_null)
    LinearLayout llDeviceNull;
    @InjectView(R.id.ll_test)
    LinearLayout ll_test;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first list load and reused after that; every presenter callback that touches
     * rows does nothing while it is still null.
     */
    private DevicesListAdapter devicesListAdapter;
    /**
     * Holds the latest list from initAdapter and stays null until the first load; onNewIntent and
     * onRestart test it to know whether a list exists yet.
     */
    private List<BoxDevice> boxDevices;
    /**
     * Created lazily on the first version check and reused on every later resume.
     */
    private SMSPushUtile smsPushUtile;
    /**
     * Holds the newer version found by the last check, or null when there is none; the
     * version-banner clicks reopen the dialog only while it is set.
     */
    private AppVersionBean appVersionBean;
    /**
     * Only the first answer after start, or one asked for from the drawer, raises the update
     * dialog; later answers only update the banner.
     */
    private boolean isNewVersionTip = true;
    /**
     * Box of the notification the screen was opened from; its log opens once the list is loaded.
     */
    private String pushMac;
    /**
     * -1 when the notification carried no eventType that parses as an int; the value is copied
     * onto the matching box before its log opens.
     */
    private int pushEventType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_main;
    }

    @Override
    protected MainPersenter createPresenter() {
        return new MainPersenter();
    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * Reads the stored login type on every call, so the guest checks follow the preference rather
     * than a cached value.
     */
    private boolean isTourist() {
        return PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4;
    }

    @Override
    protected void initView() {
        // 游客不能修改资料、设置安全锁、反馈
        if (isTourist()) {
            llModifiedData.setVisibility(View.GONE);
            llSafetyLock.setVisibility(View.GONE);
            llFeedback.setVisibility(View.GONE);
        }
        // The test entry shows only after the nickname "kqttest" set this flag.
        ll_test.setVisibility(PreferencesUtils.getBoolean(this, "kqt_test", false) ? View.VISIBLE : View.GONE);
        // An empty string is shown when no phone number is stored.
        tvPhone.setText(PreferencesUtils.getString(this, "phone", ""));
        tvVersion.setText("版本号v" + UserUtils.getVerName(this));
        close_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llVersionTip.setVisibility(View.GONE);
            }
        });
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        // Every pull-down reloads from scratch with callTime 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadData(0);
            }
        });
        // Only pull-down is used, so load-more is marked finished at once and never asks for more.
        refreshLayout.setLoadmoreFinished(true);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(iconReceiver, new IntentFilter("com.icon_change"));
    }

    @Override
    protected void initBaseData() {
        MyApplication.getPushAgent().onAppStart();
        presenter.refreshIcon();
        presenter.loadIcon();
        // Guests upload no device token, because there is no phone account to tie it to.
        if (!isTourist()) {
            presenter.setToken(PreferencesUtils.getString(this, "phone"), PreferencesUtils.getString(this, "deviceToken"));
        }
        // Must run before autoRefresh so that pushMac is already set when the first initAdapter
        // calls openPushLog.
        readPush(getIntent());
        // Triggers the OnRefreshListener above, so the first list load follows the same path as a
        // manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new notification.
        setIntent(intent);
        readPush(intent);
        // When a list is already loaded, the box is opened now; otherwise initAdapter opens it
        // after the first load. No reload is started here.
        if (boxDevices != null) {
            openPushLog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; isNewVersionTip limits the dialog to the first answer.
        updateVersion();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 回到前台，重启总电量轮询
        if (boxDevices != null && !isTourist()) {
            // Restarts polling from callTime 0 on the list already loaded, without reloading the
            // list.
            presenter.loadTotalEle(boxDevices, 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every pending presenter message, which stops the refresh chain and the
        // total-energy loop while the screen is hidden.
        presenter.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Clears the handler before super.onDestroy, so no queued step runs against a destroyed
        // view.
        presenter.mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(iconReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 关闭侧栏，否则转入后台运行
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Keeps this activity alive in the background instead of finishing it, so returning
            // does not reload the list.
            moveTaskToBack(true);
        }
    }

    /**
     * A view whose id is missing from this list never reaches the switch, even when a case for it
     * exists.
     */
    @OnClick({R.id.drawableLeft, R.id.drawableRight, R.id.tv_app_now_version, R.id.tv_app_new_version, R.id.tv_goto_update_version,
            R.id.ll_version_tip, R.id.ll_messages, R.id.ll_feedback, R.id.ll_aboutus, R.id.tv_version, R.id.tv_logout, R.id.ll_modified_data,
            R.id.ll_safety_lock, R.id.ll_app_instructions, R.id.ll_help, R.id.ll_wifi, R.id.ll_device_null, R.id.ll_test, R.id.ll_wifi_tip, R.id.tv_add_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.drawableRight://扫码绑定
                if (isTourist()) {
                    showToast("游客没有添加设备的权限");
                    break;
                }
                // Request code 1000 is the one onActivityResult checks for scan results.
                startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("captureType", 0), 1000);
                break;
            case R.id.ll_device_null:
            case R.id.tv_add_device://添加设备
                if (isTourist()) {
                    showToast("游客没有添加设备的权限");
                    break;
                }
                startActivity(new Intent(this, DrhyWifi1Activity.class));
                break;
            case R.id.tv_app_now_version:
            case R.id.tv_app_new_version:
            case R.id.tv_goto_update_version:
            case R.id.ll_version_tip:
                // Does nothing when the last check found no newer version.
                if (appVersionBean != null) {
                    showPop(appVersionBean);
                }
                break;
            case R.id.tv_version://检查更新
                com.valnenex.yooyoodayztwo.utils.Util.UpdateTip(this, true);
                break;
            case R.id.ll_messages:
                startActivity(new Intent(this, MessageDevsActivity.class));
                break;
            case R.id.ll_modified_data:
                Intent infoIntent = new Intent(this, UserInfomationActivity.class);
                // The profile screen starts with the avatar shown here.
                if (profileImage.getDrawable() instanceof BitmapDrawable) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ((BitmapDrawable) profileImage.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                    infoIntent.putExtra("appIcon", out.toByteArray());
                }
                startActivity(infoIntent);
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, UserGroupActivity.class));
                break;
            case R.id.ll_safety_lock:
                //1表示注册，2表示设置
                startActivity(new Intent(this, LockActivity.class)
                        .putExtra("lockWhere", PreferencesUtils.getBoolean(this, "lockState", false) ? 2 : 1));
                break;
            case R.id.ll_app_instructions:
                startActivity(new Intent(this, DrhyAppActivity.class));
                break;
            case R.id.ll_wifi:
            case R.id.ll_wifi_tip:
                startActivity(new Intent(this, DrhyWifiActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, FAQActivity.class));
                break;
            case R.id.ll_aboutus:
                startActivity(new Intent(this, DrhyAboutActivity.class));
                break;
            case R.id.ll_test:
                startActivity(new Intent(this, DrhyTestActivity.class));
                break;
            case R.id.tv_logout:
                materialDialog = DialogUtils.showMyDialog(this, "提示", "是要退出登录吗？", "确定", "取消", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        materialDialog.dismiss();
                        // Keeps the password-changed prompt away while leaving.
                        isUserOut = true;
                        showProgressDialog("退出登录");
                        // The progress dialog stays up until the logout result is handled
                        // elsewhere.
                        presenter.loginOut();
                    }

                    @Override
                    public void onCancel() {
                        materialDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描结果回调
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            // Only a successful scan with data is handled; the presenter classifies the scanned
            // text found under INTENT_EXTRA_KEY_QR_SCAN.
            presenter.judgeQrCodeType(data.getExtras().getString("INTENT_EXTRA_KEY_QR_SCAN"));
        }
    }

    /**
     * Asks for the latest app version. The answer may come on another thread, so it is handled on
     * mHandler.
     */
    public void updateVersion() {
        if (smsPushUtile == null) {
            smsPushUtile = new SMSPushUtile();
        }
        smsPushUtile.getAppVersion(this, getResources().getString(R.string.appNameVersion), new CallBack1<AppVersionBean>() {
            @Override
            public void listener(final AppVersionBean back, final int code) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Closes any progress dialog still showing once the answer arrives.
                        dissmissProgressDialog();
                        // Needs both a success code and isVersionUpdata to agree. Because of the
                        // short-circuit, back is not read when code is nonzero, and appVersionBean
                        // is cleared in that case.
                        boolean isNewVersion = code == 0 && LaunchAppStore.isVersionUpdata(DrhyMainActivity.this, back.getVersionId());
                        appVersionBean = isNewVersion ? back : null;
                        if (isNewVersion && isNewVersionTip) {
                            showPop(back);
                        }
                        // Cleared whatever the result, so a first check that finds no update still
                        // stops later checks from raising the dialog.
                        isNewVersionTip = false;
                        if (isNewVersion) {
                            llVersionTip.setVisibility(View.VISIBLE);
                            tvAppNowVersion.setText("app当前版本:v" + LaunchAppStore.getVerName(DrhyMainActivity.this));
                            tvAppNewVersion.setText("(新版本:" + back.getVersionStr() + ")");
                        } else {
                            llVersionTip.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Update dialog; a message "a,b" is listed as "1.a" and "2.b".
     */
    private void showPop(AppVersionBean bean) {
        String messages = "当前版本：v" + LaunchAppStore.getVerName(this) + "\n最新版本：" + bean.getVersionStr() + "\n";
        // With an empty message there is no "更新内容" section. split drops trailing empty parts, so
        // "a,b," lists only 1.a and 2.b.
        if (!TextUtils.isEmpty(bean.getMessage())) {
            String[] strings = bean.getMessage().split(",");
            messages = messages + "更新内容：\n";
            for (int i = 0; i < strings.length; i++) {
                messages = messages + (i + 1) + "." + strings[i] + "\n";
            }
        }
        materialDialog = DialogUtils.showMyDialog(this, "更新提示", messages, "更新", "暂不更新", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                materialDialog.dismiss();
                LaunchAppStore.launchStoreWithCurrentApp(DrhyMainActivity.this, LaunchAppStore.isAvailableToStore(DrhyMainActivity.this));
            }

            @Override
            public void onCancel() {
                materialDialog.dismiss();
            }
        });
    }

    /**
     * Notification extras (see MipushActivity): the box's mac and the event type that picks the
     * log tab.
     */
    private void readPush(Intent intent) {
        // Without a mac the intent is not from a notification, and pushMac keeps any earlier
        // pending value.
        String mac = intent.getStringExtra("gateWayMacAddr");
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        Log.d("推送跳转", "deviceId=" + intent.getStringExtra("deviceId") + "--lineId=" + intent.getStringExtra("lineId")
                + "--eventCode=" + intent.getStringExtra("eventCode") + "--subdomainId=" + intent.getStringExtra("subdomainId"));
        if (MyApplication.mNotificationManager1 != null) {
            // Clears every notification posted through that manager, not only the one tapped.
            MyApplication.mNotificationManager1.cancelAll();
        }
        pushMac = mac;
        try {
            // A missing extra (parseInt of null) or a non-numeric one lands in the catch: "3"
            // gives 3, while null or "abc" gives -1.
            pushEventType = Integer.parseInt(intent.getStringExtra("eventType"));
        } catch (Exception e) {
            pushEventType = -1;
        }
        // Removed so that reading this same intent again, as initBaseData does with getIntent,
        // finds no mac and opens nothing twice.
        intent.removeExtra("gateWayMacAddr");
    }

    /**
     * Opens the log of the notified box once it is found in the loaded list.
     */
    private void openPushLog() {
        if (pushMac == null) {
            return;
        }
        for (BoxDevice box : boxDevices) {
            // Boxes are matched on their physical device id.
            if (pushMac.equals(box.getPhysicalDeviceId())) {
                box.setEventType(pushEventType);
                // Boxes with subdomain id 6973 open DrhySkLogActivity; every other box opens
                // DrhyHostLogActivity.
                Class<?> target = box.getSubDomainId() == 6973 ? DrhySkLogActivity.class : DrhyHostLogActivity.class;
                // The box goes to the log screen as a Serializable extra under "boxDevice".
                startActivity(new Intent(this, target).putExtra("boxDevice", (Serializable) box));
                break;
            }
        }
        // Cleared even when no box matched, so a notification for a box missing from the list is
        // dropped rather than retried on later loads.
        pushMac = null;
    }

    /**
     * 1 profile changed, 2 box list changed, 4 box renamed.
     */
    private BroadcastReceiver iconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, and 0 or any value other than 1, 2 or 4 is ignored.
            switch (intent.getIntExtra("com.icon_change_name_and_icon", 0)) {
                case 1:
                    presenter.refreshIcon();
                    break;
                case 2:
                case 4:
                    // MapAddressActivity sends 2 after an address is saved at the end of network
                    // setup.
                    presenter.loadData(0);
                    break;
            }
        }
    };

    @Override
    public void toActivity(Class<Activity> targetClass, Bundle bundle) {
        Intent intent = new Intent(this, targetClass);
        if (bundle != null) {
            // The bundle is nested under "mainactivity" rather than merged into the intent's
            // extras.
            intent.putExtra("mainactivity", bundle);
        }
        startActivity(intent);
    }

    /**
     * The adapter is built once and refreshed afterwards. Non-guest lists then run the refresh
     * chain, which ends in runTotalEle and so in the 10 s total-energy loop.
     */
    @Override
    public void initAdapter(List<BoxDevice> bean, int callTime) {
        // Stored before openPushLog, which iterates this list.
        boxDevices = bean;
        if (devicesListAdapter == null) {
            devicesListAdapter = new DevicesListAdapter(this, bean);
            rvDeviceList.setAdapter(devicesListAdapter);
        } else {
            devicesListAdapter.refresh(bean);
        }
        // The notified box opens before the refresh chain starts for the new list.
        openPushLog();
        if (!isTourist()) {
            // Clears the chain and the energy loop of an earlier list, so only one chain runs per
            // load.
            presenter.mHandler.removeCallbacksAndMessages(null);
            // Guests get no refresh chain and therefore no total-energy loop.
            presenter.refreshHost(bean, 0);
        }
    }

    @Override
    public void initHostInfor(HostInfor hostInfor, int callTime) {
        // Presenter answers can arrive before the first list has built the adapter; they are
        // dropped in that case.
        if (devicesListAdapter != null) devicesListAdapter.refreshHostInfor(hostInfor, callTime);
    }

    @Override
    public void loadTotalEle(BoxDevice bean, int allTime) {
        if (devicesListAdapter != null) devicesListAdapter.refreshTotalEle(bean, allTime);
    }

    @Override
    public void refreshDevPermis(String topic, int type) {
        if (devicesListAdapter != null) devicesListAdapter.refreshDevPermis(topic, type);
    }

    @Override
    public void refreshDevStatue(int status, int callTime) {
        if (devicesListAdapter != null) devicesListAdapter.refreshDevStatue(status, callTime);
    }

    @Override
    public void refreshAddress(BoxDevice bean, int position) {
        // Cached for the box settings and address screens; the placeholder is not an address.
        if (!"未录入位置信息".equals(bean.getAddress())) {
            SubsetUtils.savaDeviceAddress(this, bean.getPhysicalDeviceId(), bean.getAddress());
        }
        if (devicesListAdapter != null) devicesListAdapter.refreshAddress(bean, position);
    }

    @Override
    public void setUserIcon(String userIcon) {
        RequestOptions options = new RequestOptions();
        // Both the loading state and a failed load show the guest icon.
        options.placeholder(R.mipmap.icon_tourists);
        options.error(R.mipmap.icon_tourists);
        Glide.with(this).load(userIcon).apply(options).into(profileImage);
    }

    @Override
    public void setUserNick(String nickName) {
        tvName.setText(nickName);
    }

    /**
     * The drawer has no lock switch; the lock row opens LockActivity in the right mode instead.
     */
    @Override
    public void setSwitch(boolean on) {
    }

    @Override
    public void runTotalEle(List<BoxDevice> data, int callTime) {
        // Reached at the end of the refresh chain; hands the list back to the presenter with the
        // same callTime.
        presenter.loadTotalEle(data, callTime);
    }

    @Override
    public void statusLive() {
    }

    /**
     * type 0 is success; any other type is an error code.
     */
    @Override
    public void bindedResult(String code, boolean success, int type) {
        // On success the list is reloaded, so the newly bound box appears.
        if (type == 0) {
            showToast("绑定成功");
            presenter.loadData(0);
        } else {
            showToast(Util.getErrorMessage(type));
        }
    }

    @Override
    public RecyclerView getDeviceListeView() {
        return rvDeviceList;
    }

    @Override
    public LinearLayout getADDView() {
        return llDeviceNull;
    }

    /**
     * An online box that is already bound needs nothing; an offline one is offered Wi-Fi setup.
     */
    @Override
    public void bindPop(final boolean isOnline, final boolean isBinded, final boolean isShare, final String code) {
        // Any online box only gets a toast, whether or not isBinded is set.
        if (isOnline) {
            showToast("设备已绑定");
            return;
        }
        materialDialog = DialogUtils.showMyDialog(this, "提示", isBinded ? "设备已绑定但不在线，是否为设备配置网络？" : "设备不在线，是否为设备配置网络后绑定？", "去配网", "取消",
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        materialDialog.dismiss();
                        // The Wi-Fi setup screen receives the binding state, the share flag and
                        // the scanned code as "mac".
                        startActivity(new Intent(DrhyMainActivity.this, DrhyWifi1Activity.class)
                                .putExtra("isBinded", isBinded).putExtra("isShare", isShare).putExtra("mac", code));
                    }

                    @Override
                    public void onCancel() {
                        materialDialog.dismiss();
                    }
                });
    }

    /**
     * Ends the pull-to-refresh animation after each load.
     */
    @Override
    public void show(int i) {
        // The argument is ignored; every load simply ends the refresh animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void runTotalEle(int sumEle, int sumMoney, TotalEleInfo totalEleInfo, int position) {
        // Updates only the row at position with totalEleInfo; sumEle and sumMoney are not used
        // here.
        if (devicesListAdapter != null) devicesListAdapter.setPositionData(position, totalEleInfo, false);
    }
}
