/*
 * Started service that sets the account profile's "_avatar" field directly to the fromFile extra,
 * with no upload. The bucket and name extras are only logged, and either result of setUserProfile
 * logs and stops the service.
 */
package com.valnenex.yooyoodayztwo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACObject;

public class IconThService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("上传头像","1");
        if (intent!=null){
            Log.d("上传头像","2");
        String fromFile = intent.getStringExtra("fromFile");
        String bucket = intent.getStringExtra("bucket");
        String name = intent.getStringExtra("name");
            Log.d("上传头像","3"+"fromFile="+fromFile+":::bucket="+bucket+":::name="+name);
            ACObject userProfile = new ACObject();
            // The fromFile extra becomes the profile's avatar value unchanged.
            userProfile.put("_avatar", fromFile);
            AC.accountMgr().setUserProfile(userProfile, new VoidCallback() {
                @Override
                public void success() {
                    Log.d("上传头像","4");
                    // stopSelf() without an id ends the service regardless of other pending
                    // starts.
                    stopSelf();
                }

                @Override
                public void error(ACException e) {
                    Log.e("上传头像","5"+e.toString());
                    stopSelf();
                }
            });
        }

        // With a null intent no profile update is made and nothing stops the service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
