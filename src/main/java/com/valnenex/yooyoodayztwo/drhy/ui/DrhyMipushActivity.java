/*
 * Activity opened when a push notification is tapped: it inflates its layout on creation and logs
 * the "body" extra of each message the base class passes to onMessage.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnenex.yooyoodayztwo.R;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * 点击推送通知后打开的页面
 */
public class DrhyMipushActivity extends UmengNotifyClickActivity {

    private static String TAG = DrhyMipushActivity.class.getName();
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.drhy_activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // If the extra is absent, getStringExtra returns null, so the log line reads "body=null".
        String body = intent.getStringExtra("body");
        Log.d("DrhyMipushActivity", "body=" + body);
    }

}
