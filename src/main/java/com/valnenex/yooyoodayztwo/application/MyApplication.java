/*
 * Application subclass that runs once per process to set up the map SDK, the cloud account and
 * bind managers, push messaging with vendor channels, QQ and WeChat APIs, a disk cache and the
 * background NetService, and keeps each in a static field that other classes read through static
 * getters. Those getters return null until onCreate has run the matching setup step, so the order
 * of calls inside onCreate matters. Push messages handled by the message handler are copied into a
 * Bundle and sent as an in-process local broadcast, and notification clicks are routed to a fixed
 * main activity. The class also pins the font scale at 1.0 and sets a "showLock" preference flag
 * whenever "lockState" is on, both on cold start and each time the app moves to the background.
 */
package com.valnenex.yooyoodayztwo.application;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.accloud.cloudservice.AC;
import com.accloud.common.ACConfiguration;
import com.accloud.service.ACAccountMgr;
import com.accloud.service.ACBindMgr;
import com.accloud.utils.PreferencesUtils;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.AppStateTracker;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.ACache;
import com.valnenex.yooyoodayztwo.services.NetService;
import com.valnenex.yooyoodayztwo.utils.CL;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = MyApplication.class.getName();
    /**
     * Set to this instance in onCreate; getIntstance reads it.
     */
    private static MyApplication myApplication;
    private static PushAgent mPushAgent;
    /**
     * Filled by initDevIDShort at the end of initUMPush, so it stays null if push setup throws
     * before that point.
     */
    private static String devIDShort;
    public static final String BROADCAST_ACTION = "DeviceActivity";
    /**
     * Action of the local broadcast sent by listeningUMessage; receivers must register with
     * LocalBroadcastManager for this action to get push data.
     */
    public static final String DRHY_PUSH_MESSAGE = "drhy_push_message";
    private static ACAccountMgr acaccountMgr;
    private static ACBindMgr acBindMgr;
    private static ACache aCache;

    private static int notificationNumber = 0;
    private static ActivityManager mActivityManager;
    private static String packageName;
    /**
     * Created once in onCreate only when still null, so the same manager is reused for the life of
     * the process.
     */
    public static NotificationManager mNotificationManager1;
    private static IWXAPI mWXapi;
    private static Tencent mTencent;

    public static Tencent getmTencent() {
        return mTencent;
    }

    /**
     * Replaces the shared QQ instance using the application context; if createInstance throws, the
     * exception is printed and the previous instance stays in place.
     */
    public static void refreshTencent(Context context) {
        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext(), "com.valnenex.yooyoodayztwo.fileprovider");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Forces text to ignore the system font-size setting, so layouts keep their designed size;
        // a scale of 1.3, for example, is reset to 1.0.
        if (resources != null && resources.getConfiguration().fontScale != 1.0F)
            configuration.fontScale = 1.0F;
        // Runs on every getResources call, even when the scale was already 1.0.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Copies every extra whose key is non-null into the intent as a String extra; null values are
     * copied as null. Returns the same intent, and returns it unchanged when the intent, message
     * or extra map is null.
     */
    public static Intent addUMessageExtras(Intent intent, UMessage message) {
        if (intent != null && message != null && message.extra != null) {
            Iterator iterator = message.extra.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key != null) {
                    intent.putExtra(key, value);
                }
            }
        }

        return intent;
    }

    /**
     * Called from the push message handler after default handling; repackages the push fields and
     * broadcasts them locally so that any registered screen can react while the app runs.
     */
    public void listeningUMessage(Context context, UMessage message) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            // Without a launch intent for this package nothing is broadcast; the message is only
            // logged.
            Log.e("友盟推送测试1", "var3 == null: ");
            UMLog debugLog = UMConfigure.umDebugLog;
        } else {
            Log.d("友盟推送测试1", "var1.getPackageName(): " + context.getPackageName());
            launchIntent.setPackage((String) null);
            UMLog debugLog = UMConfigure.umDebugLog;
            launchIntent = new Intent();
            // Guarantees a map so that the get calls below cannot throw; a message with no extras
            // then yields a Bundle whose listed keys all hold null.
            if (message.extra == null) {
                message.extra = new HashMap<String, String>();
            }
            addUMessageExtras(launchIntent, message);
            Bundle bundle = new Bundle();
            // A key missing from the push extras is stored as null under that name, so receivers
            // must check each value.
            bundle.putString("text", message.text);
            bundle.putString("deviceId", (String) message.extra.get("deviceId"));
            bundle.putString("deviceType", (String) message.extra.get("deviceType"));
            bundle.putString("eventType", (String) message.extra.get("eventType"));
            bundle.putString("deviceName", (String) message.extra.get("deviceName"));
            bundle.putString("gateWayMacAddr", (String) message.extra.get("gateWayMacAddr"));
            bundle.putString("lineId", (String) message.extra.get("lineId"));
            bundle.putString("eventCode", (String) message.extra.get("eventCode"));
            bundle.putString("subdomainId", (String) message.extra.get("subdomainId"));
            bundle.putString("timeStr", (String) message.extra.get("timeStr"));
            Log.d("故障提示", " var2.text: " + message.text +
                    " var2.extra.get(deviceId): " + (String) message.extra.get("deviceId") +
                    " var2.extra.get(deviceType): " + (String) message.extra.get("deviceType") +
                    " var2.extra.get(eventType): " + (String) message.extra.get("eventType") +
                    " var2.extra.get(eventCode): " + (String) message.extra.get("eventCode") +
                    " var2.extra.get(deviceName): " + (String) message.extra.get("deviceName") +
                    " var2.extra.get(gateWayMacAddr): " + (String) message.extra.get("gateWayMacAddr") +
                    " var2.extra.get(lineId): " + (String) message.extra.get("lineId"));
            Intent intent = new Intent();
            // Receivers read the fields from the Bundle stored under the key "bundle", not from
            // top-level extras.
            intent.putExtra("bundle", bundle);
            intent.setAction(DRHY_PUSH_MESSAGE);
            // Local broadcasts stay inside this process and are delivered only to receivers
            // registered through LocalBroadcastManager.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * Initializes the push SDK, registers for a device token, installs the message and click
     * handlers, then registers vendor channels and computes devIDShort; called from onCreate after
     * initAC.
     */
    private void initUMPush() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDisplayNotificationNumber(99);
        mPushAgent.register(new IUmengRegisterCallback() {
            public void onSuccess(String deviceToken) {
                Log.d("友盟推送测试1", "device token: " + deviceToken);
                // The string concatenation stores a null token as the text "null" rather than
                // leaving the preference unset.
                PreferencesUtils.putString(MyApplication.this, "deviceToken", "" + deviceToken);
                return;
            }

            public void onFailure(String errorCode, String errorMessage) {
                Log.e("友盟推送测试1", "register failed: " + errorCode + " " + errorMessage);
            }
        });

        // Every override in this handler logs and delegates to the default; only handleMessage
        // adds work by forwarding to listeningUMessage.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--handleMessage: ----" + uMessage.toString());
                super.handleMessage(context, uMessage);
                // Runs after the default handling, so the local broadcast follows the SDK's own
                // processing of the same message.
                listeningUMessage(context, uMessage);

            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--dealWithNotificationMessage: ----" + uMessage.toString());
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--dealWithCustomMessage: ----" + uMessage.toString());
                super.dealWithCustomMessage(context, uMessage);
            }

            @Override
            public PendingIntent getClickPendingIntent(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getClickPendingIntent: ----" + uMessage.toString());
                return super.getClickPendingIntent(context, uMessage);
            }

            @Override
            public PendingIntent getDismissPendingIntent(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getDismissPendingIntent: ----" + uMessage.toString());
                return super.getDismissPendingIntent(context, uMessage);
            }

            @Override
            public boolean isInNoDisturbTime(Context context) {
                Log.d("友盟推送测试1", "setMessageHandler--isInNoDisturbTime: ----");
                return super.isInNoDisturbTime(context);
            }

            @Override
            public int getNotificationDefaults(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getNotificationDefaults: ----" + uMessage.toString());
                return super.getNotificationDefaults(context, uMessage);
            }

            @Override
            public boolean startDownloadResourceService(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--startDownloadResourceService: ----" + uMessage.toString());
                return super.startDownloadResourceService(context, uMessage);
            }

            @Override
            public int getSmallIconId(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getSmallIconId: ----" + uMessage.toString());
                return super.getSmallIconId(context, uMessage);
            }

            @Override
            public Bitmap getLargeIcon(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getLargeIcon: ----" + uMessage.toString());
                return super.getLargeIcon(context, uMessage);
            }

            @Override
            public Bitmap getBarImage(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getBarImage: ----" + uMessage.toString());
                return super.getBarImage(context, uMessage);
            }

            @Override
            public Bitmap getExpandImage(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getExpandImage: ----" + uMessage.toString());
                return super.getExpandImage(context, uMessage);
            }

            @Override
            public Uri getSound(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getSound: ----" + uMessage.toString());
                return super.getSound(context, uMessage);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "setMessageHandler--getNotification: ----" + uMessage.toString());
                return super.getNotification(context, uMessage);
            }


        });

        // Overrides log each click action and delegate; launchApp and openActivity change what a
        // click opens.
        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========dealWithCustomAction" + uMessage.getRaw());
                super.dealWithCustomAction(context, uMessage);
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========launchApp" + uMessage.getRaw());
                // A click that would launch the app opens this activity instead, through
                // openActivity below, which logs the extras first.
                uMessage.activity = "com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity";
                super.openActivity(context, uMessage);
            }

            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========handleMessage" + uMessage.getRaw());
                super.handleMessage(context, uMessage);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========dismissNotification" + uMessage.getRaw());
                super.dismissNotification(context, uMessage);
            }

            @Override
            public void autoUpdate(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========autoUpdate" + uMessage.getRaw());
                super.autoUpdate(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========openUrl" + uMessage.getRaw());
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                Log.d("友盟推送测试1", "UmengNotificationClickHandler=========openActivity" + uMessage.getRaw());
                // Logs each key and value of the push extras before the default activity launch.
                Iterator iterator = uMessage.extra.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (key != null) {
                        Log.d("友盟推送测试1", "openActivity---var5=" + key);
                        Log.d("友盟推送测试1", "openActivity---var6=" + value);
                    }
                }
                super.openActivity(context, uMessage);
            }
        };
        mPushAgent.setNotificationClickHandler(clickHandler);

        // Vendor channels are registered only after the push agent exists and its handlers are
        // set.
        initChanl();

        // Computed here rather than in onCreate, so getDevIDShort depends on initUMPush having
        // run.
        initDevIDShort();
    }

    private void initAC() {
        acaccountMgr = AC.accountMgr();
        acBindMgr = AC.bindMgr();
    }

    private void initACache()
    {
        aCache = ACache.get(this);
    }

    /**
     * Returns the manager captured by initAC, or null before onCreate reaches it.
     */
    public static ACAccountMgr getACAccountManger() {
        return acaccountMgr;
    }

    public static String getDevIDShort() {
        return devIDShort;
    }

    public static ACBindMgr getACBindMgr() {
        return acBindMgr;
    }

    public static PushAgent getPushAgent() {
        return mPushAgent;
    }

    public static ACache getACache()
    {
        return aCache;
    }

    public static MyApplication getIntstance() {
        return myApplication;
    }


    private static String[] indexTexts = new String[]{"", "", "", "", "", ""};

    private int indexText = 0;
    /**
     * Reset to false on every onCreate and passed to ablecloudTest, which picks the cloud init
     * overload from it.
     */
    public static boolean textFlag = false;

    /**
     * With true the four-argument AC.init overload is used, otherwise the three-argument one; both
     * use the same domain string.
     */
    private void ablecloudTest(boolean isTest) {
        if (isTest) {
            AC.init(this, "YOUR_AC_MAJOR_DOMAIN", 0L, 0);
        } else {
            AC.init(this, "YOUR_AC_MAJOR_DOMAIN", 0L);
        }


        return;
    }
    public Vibrator mVibrator;


    @Override
    public void onCreate() {
        super.onCreate();
        //在使用 SDK 各组间之前初始化 context 信息
        SDKInitializer.initialize(this);

        SDKInitializer.setCoordType(CoordType.BD09LL);

        Log.d("安全锁", "onCreate+application");

        // Assigned early so the cache exists during the setup below; initACache later assigns it
        // again from the same ACache.get call.
        aCache = ACache.get(this);

        mVibrator =(Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        CommandSet.init(getApplicationContext());
        // Restores the saved cloud-or-local choice, defaulting to 0 when none has been stored.
        CL.setLan(PreferencesUtils.getInt(this, "cloudorlocal", 0));

        textFlag = false;

        // getIntstance returns null for any code that calls it before this line, including the
        // setup calls above.
        myApplication = this;

        // QQ
        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.valnenex.yooyoodayztwo.fileprovider");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("QQ登录", "e=" + e.toString());
        }

        // AC.init runs here, before initAC reads the account and bind managers from AC.
        ablecloudTest(textFlag);
        // mActivityManager and packageName are used by appOnForeground, which cannot work before
        // these assignments.
        mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (mNotificationManager1 == null) {
            mNotificationManager1 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        packageName = getPackageName();

        initAC();
        initUMPush();
        initACache();
        regToWx();

        ACConfiguration.READ_TIMEOUT = 60;//读取超时时间
        Intent intent = new Intent(this, NetService.class);
        // NetService is started on every process start, after the cloud and push setup.
        startService(intent);

        // Receives the application context; its body does nothing.
        initNLUAPIService(this);
        //前后台切换监听
        AppStateTracker.track(this, new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
            }

            @Override
            public void appTurnIntoBackGround() {
                // When the lock feature is on, moving to the background marks the lock screen to
                // be shown on return.
                if (PreferencesUtils.getBoolean(MyApplication.this, "lockState", false))
                    PreferencesUtils.putBoolean(MyApplication.this, "showLock", true);
            }
        });

        // The same flag is set on cold start, so a fresh launch also shows the lock when the
        // feature is on.
        if (PreferencesUtils.getBoolean(MyApplication.this, "lockState", false))
            PreferencesUtils.putBoolean(MyApplication.this, "showLock", true);
    }

    /**
     * Registers five vendor push channels with the push SDK; three take an id and key pair, while
     * two take only the context.
     */
    private void initChanl() {
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        HuaWeiRegister.register(this);
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.register(getApplicationContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        VivoRegister.register(this);
    }


    /**
     * Returns the notification manager created in onCreate, or null before it runs.
     */
    public static NotificationManager getNotification() {
        return mNotificationManager1;
    }


    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        super.onTerminate();

    }

    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }


    public void onTrimMemory(int level) {
        Log.d(TAG, "onTrimMemory");
        super.onTrimMemory(level);
    }


    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds a 15-character string: "35" followed by one digit per build field, each digit being
     * that field's length mod 10 across 13 fields. A field of length 8 contributes 8 and one of
     * length 12 contributes 2, so different devices can produce the same value.
     */
    public void initDevIDShort() {
        devIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
    }

    private void regToWx() {
        // Creates the WeChat API with Constants.APP_ID and registers the app so that later WeChat
        // calls can use it.
        mWXapi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        mWXapi.registerApp(Constants.APP_ID);
    }

    public static IWXAPI getIWXAPI() {
        return mWXapi;
    }
    /**
     * Replaces the shared WeChat API with one built on the given context and registers the same
     * app id again.
     */
    public static void refreshIWXAPI(Context context) {
        mWXapi = WXAPIFactory.createWXAPI(context, Constants.APP_ID, true);
        mWXapi.registerApp(Constants.APP_ID);
    }

    /**
     * Returns true only when a running process named exactly like this package has foreground
     * importance; a null process list gives false.
     */
    private static boolean appOnForeground() {
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        } else {
            Iterator iterator = appProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) iterator.next();
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final int EVENT_ALERM = 1;
    public static final int EVENT_OPERATION = 2;
    public static final int EVENT_FAULT = 3;

    public void initNLUAPIService(final Context context) {
    }
}
