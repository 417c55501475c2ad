/*
 * Started service that posts one card record per start. It reads the ICCid, deviceId and
 * SubDomainId extras, builds a string map with state "0", and sends it through
 * ApiManagers.InsertICCIDMCCB. Each start stops itself by its own startId in both callbacks, so
 * the service ends only after the most recent start has finished.
 */
package com.valnenex.yooyoodayztwo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;

import java.util.HashMap;
import java.util.Map;

public class ICCIDSaveService extends Service {
    /**
     * Created on the first start and reused for later starts while the service lives.
     */
    private ApiManagers mApiManagers=null;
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
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if(mApiManagers==null){
            mApiManagers=new ApiManagers();
        }
        Log.d("上传头像","1ICCIDSaveService");
        if (intent!=null){
            Log.d("上传头像","2");
        String ICCid = intent.getStringExtra("ICCid");
        String deviceId = intent.getStringExtra("deviceId");
            String subDomainId = intent.getStringExtra("SubDomainId");
            // The map keys carry a "-String" suffix. A missing ICCid or deviceId extra is stored
            // as a null value.
            Map<String, String> maps = new HashMap<>();

        maps.put("ICCID-String", ICCid);
        maps.put("deviceId-String",deviceId);
        maps.put("state-String","0");

            // The SubDomainId extra must be present because it is dereferenced here. Both branches
            // send the same map with the same callbacks.
            if(subDomainId.equals(String.valueOf(6973L))){
                mApiManagers.InsertICCIDMCCB(maps, new UDSCallback<String, String>() {
                    @Override
                    public void success(String acMsg, String acMsgStr) {
                        Log.d("上传头像","sk1");
                        stopSelf(startId);
                    }

                    @Override
                    public void error(String s, String eStr) {
                        Log.e("上传头像","sk2"+s+"---eStr="+eStr);
                        stopSelf(startId);
                    }
                });
            }else {
                mApiManagers.InsertICCIDMCCB(maps, new UDSCallback<String, String>() {
                    @Override
                    public void success(String acMsg, String acMsgStr) {
                        Log.d("上传头像","sk1");
                        stopSelf(startId);
                    }

                    @Override
                    public void error(String s, String eStr) {
                        Log.e("上传头像","sk2"+s+"---eStr="+eStr);
                        stopSelf(startId);
                    }
                });
            }
            Log.d("上传头像","ICCid="+ICCid+":::deviceId="+deviceId+":::state="+0);

        }

        // The default return keeps the service sticky. Each start stops itself once its post completes.
        if (intent==null){
            stopSelf(startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
