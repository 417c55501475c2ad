// Stand-in for the Umeng push SDK, written for this project: no push server can be reached here.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Registers this phone (the token is made here, as the push server would hand one out) and holds
 * the app's message and click handlers, to which a run hands the messages it pushes.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IUmengRegisterCallback registerCallback;
    private UHandler messageHandler = new UmengMessageHandler();
    private UHandler clickHandler = new UmengNotificationClickHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        registerCallback = callback;
        final String token = UUID.randomUUID().toString().replace("-", "");
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        clickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** The number of notifications kept in the bar; the bar here keeps them all. */
    public void setDisplayNotificationNumber(int number) {
    }

    public void deleteAlias(String alias, String type, final UTrack.ICallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "");
            }
        });
    }

    public void onAppStart() {
    }
}
