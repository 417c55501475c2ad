/*
 * Sends the deleteDeviceTokenMCCB request to the HandleServiceMCCB service and parses its JSON
 * reply into a code string.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteDeviceToken extends BaseApiBean<UDSBaseCallback> {

    public static final long SWITCH_ON=1;
    public static final long SWITCH_OFF=0;
    public DeleteDeviceToken()
    {
        URL="deleteDeviceTokenMCCB";
    }
    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        // Writes into the caller's map, so it must be mutable; 6973 makes getServiceName pick
        // HandleServiceMCCB.
        paras.put(paraSubDomainId,String.valueOf(6973L));
        this.paras=paras;
        this.callback=callback;
        // Must run last, because cloud() reads paras and callback.
        cloud();
    }
    /**
     * Returns "code" from the reply, else "errorCode", else the first exception's text, so callers
     * get all three outcomes as plain strings.
     */
    public   static String resolver(String callback)
    {
        String URL_TAG="deleteDeviceTokenMCCB";
        HostInfor hostInfor=new HostInfor();
        String code="";
        try {
            JSONObject jsonObject=new JSONObject(callback);
            Log.d("UDS接口解析",URL_TAG+"---成功");
            code=jsonObject.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
            try {
                // Reparses the same text, so a reply that is not JSON fails here too.
                JSONObject jsonObject=new JSONObject(callback);
                code=jsonObject.getString("errorCode");
            } catch (JSONException ex) {
                ex.printStackTrace();
                Log.e("UDS接口解析",URL_TAG+"---ex="+ex.toString());
                return e.toString();
            }
         }
        return code;

    }


}
