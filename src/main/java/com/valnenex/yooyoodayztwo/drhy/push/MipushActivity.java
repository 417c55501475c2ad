/*
 * Handles a tap on a push notification: it lets the Umeng click activity process the intent, reads
 * a JSON "body" extra, and copies eight string fields from its nested "extra" object into the same
 * intent. It then redirects that intent to DrhyMainActivity and closes itself, so it appears only
 * briefly between the notification and the main screen.
 */
package com.valnenex.yooyoodayztwo.drhy.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is sample activity, extends UmengNotifyClickActivity, do some action
 * when user click notification message.
 */
public class MipushActivity extends UmengNotifyClickActivity {
    /**
     * Log tag built from the fully qualified class name.
     */
    private static String TAG = MipushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.drhy_activity_mipush);
        Log.d(TAG, "MipushActivity---onCreate");

    }

    @Override
    public void onMessage(Intent intent) {
        // The superclass handles the incoming message before this class reads the body.
        super.onMessage(intent);
        String body = intent.getStringExtra("body");

        Log.i(TAG, body);
        // All eight values start empty. If "extra" or any key is missing, getString throws, so
        // every value after the failing key stays "" while the ones already read keep their parsed
        // text.
        String deviceType = "";
        String gateWayMacAddr = "";
        String lineId = "";
        String eventType = "";
        String deviceId = "";
        String deviceName = "";
        String subdomainId = "";
        String eventCode = "";

        try {
            JSONObject jsonObjectbody = new JSONObject(body);
            JSONObject jsonObjectextra = jsonObjectbody.getJSONObject("extra");

            deviceType = jsonObjectextra.getString("deviceType");
            gateWayMacAddr = jsonObjectextra.getString("gateWayMacAddr");
            lineId = jsonObjectextra.getString("lineId");
            eventType = jsonObjectextra.getString("eventType");
            deviceId = jsonObjectextra.getString("deviceId");
            deviceName = jsonObjectextra.getString("deviceName");
            subdomainId = jsonObjectextra.getString("subdomainId");
            eventCode = jsonObjectextra.getString("eventCode");

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException" + e.toString());
        }

        // The incoming intent is reused rather than replaced, so its existing extras, including
        // "body", travel to DrhyMainActivity along with the eight added ones.
        intent.setClass(this, DrhyMainActivity.class);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("gateWayMacAddr", gateWayMacAddr);
        intent.putExtra("lineId", lineId);
        intent.putExtra("eventType", eventType);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("subdomainId", subdomainId);
        intent.putExtra("eventCode", eventCode);

        startActivity(intent);
        // Closing here keeps this screen out of the back stack once the main activity starts.
        finish();

    }



}
