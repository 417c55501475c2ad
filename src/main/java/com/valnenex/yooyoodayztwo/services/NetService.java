package com.valnenex.yooyoodayztwo.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.valnenex.yooyoodayztwo.utils.CheckNetConnection;

/**
 * 网络监听服务: 应用启动时开启, 手机网络断开或恢复时提示用户.
 */
public class NetService extends Service {
    private static final String TAG = "NetService";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager cm;
    private boolean connected;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            changed(true);
        }

        @Override
        public void onLost(Network network) {
            changed(new CheckNetConnection(NetService.this).isConnectingToInternet());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        connected = new CheckNetConnection(this).isConnectingToInternet();
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.registerDefaultNetworkCallback(callback);
        }
    }

    // 回调在系统线程, 切回主线程后只在状态变化时提示
    private void changed(final boolean now) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (now == connected) {
                    return;
                }
                connected = now;
                Log.d(TAG, "connected=" + now);
                Toast.makeText(NetService.this, now ? "网络已连接" : "网络连接已断开，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (cm != null) {
            cm.unregisterNetworkCallback(callback);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
