/*
 * Sends a setLineName request and checks only that the reply parses as JSON, updating a
 * DeviceChile when it does not.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallDevChildName extends BaseApiBean<UDSBaseCallback> {
    //setLineName
    public static final long SWITCH_ON=1;
    public static final long SWITCH_OFF=0;
    public InstallDevChildName(){URL="setLineName";}
    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        this.paras=paras;
        this.callback=callback;
        cloud();
    }

    /**
     * Returns the same object it was given: on a non-JSON reply its line name is cleared to "",
     * otherwise it is left untouched. It must be non-null for the failing case.
     */
    public   static DeviceChile resolver(String callback, DeviceChile mDeviceChiles)
    {
        String URL_TAG="setLineName";
        HostInfor hostInfor=new HostInfor();
        try {
            JSONObject jsonObject=new JSONObject(callback);
            // No field of the reply is read.
            Log.d("UDS接口解析",URL_TAG+"---成功");

        } catch (JSONException e) {
            e.printStackTrace();
            mDeviceChiles.setLineName("");
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        }
        return mDeviceChiles;

    }
}
