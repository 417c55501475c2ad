/*
 * Detects when the whole app moves between foreground and background by counting started
 * activities through the Application lifecycle callbacks; only the start and stop callbacks do any
 * work. The counter belongs to the anonymous callback object created by each track call. Calling
 * track twice therefore registers two independent counters and fires the listener twice per
 * transition.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台切换监听: 统计已启动的 Activity 数, 0 变 1 为回到前台, 1 变 0 为进入后台.
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, final AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int startedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old value, so only the step from 0 to 1 fires. When
                // switching between two activities, the new one starts before the old one stops,
                // so the count never drops to 0 in between.
                if (startedCount++ == 0) {
                    listener.appTurnIntoForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement compares the new value, so only the step from 1 to 0 reports going
                // to the background.
                if (--startedCount == 0) {
                    listener.appTurnIntoBackGround();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
