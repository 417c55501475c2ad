/*
 * Started service that uploads an avatar file and publishes it to the account profile in three
 * chained asynchronous steps. Util.upIcon puts fromFile into the given bucket under name,
 * UserUtils.downIcon reads name back from the "userIconFileandroid" bucket as a string, and
 * AC.accountMgr().setUserProfile stores that string as "_avatar". A failure at any step logs and
 * stops the service, as does success of the last step.
 */
package com.valnenex.yooyoodayztwo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACObject;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;

public class IconService extends Service {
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
        // The later download reads "userIconFileandroid" whatever bucket was given, so only an
        // upload to that bucket is read back by name.
        Util.upIcon(bucket, name, fromFile, new VoidCallback() {
            @Override
            public void success() {
                Log.d("上传头像","4upIcon");
                UserUtils.downIcon("userIconFileandroid", name, new PayloadCallback<String>() {
                    @Override
                    public void success(String o) {
                        Log.d("上传头像","4odownIcon"+o);
                        ACObject userProfile = new ACObject();
                        userProfile.put("_avatar", o);
                        AC.accountMgr().setUserProfile(userProfile, new VoidCallback() {
                            @Override
                            public void success() {
                                Log.d("上传头像","4setUserProfile");
                                // stopSelf() without an id ends the service even if other starts
                                // are still in progress.
                                stopSelf();
                            }

                            @Override
                            public void error(ACException e) {
                                Log.e("上传头像","5setUserProfile"+e.toString());
                                stopSelf();
                            }
                        });
                    }

                    @Override
                    public void error(ACException e) {
                        Log.e("上传头像","6downIcon"+e.toString());
                        stopSelf();
                    }
                });
            }

            @Override
            public void error(ACException e) {
                Log.e("上传头像","5upIcon"+e.toString());
                stopSelf();
            }
        });
        }

        // A null intent starts no upload and does not stop the service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
