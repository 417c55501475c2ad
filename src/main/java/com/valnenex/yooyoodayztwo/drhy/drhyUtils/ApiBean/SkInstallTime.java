/*
 * Sends a device timer setting to the cloud service and reads the result code from its JSON reply.
 * setParameter adds the sub-domain entry to the caller's map, stores the map and callback, then
 * calls cloud(). resolver is static.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:时间控制
 */

public class SkInstallTime extends BaseApiBean<UDSBaseCallback> {

    public SkInstallTime() {
        URL = "setDeviceTimerMCCB";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    /**
        * 名称：解析数据
        */
    public static String resolver(String para){
        String URL_TAG="setDeviceTimerMCCB";
        HostInfor mHostInfor=new HostInfor();
        String code="";
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            Log.d("UDS接口解析", URL_TAG +"---成功");
            // Returns the "code" value as text. If it fails, the reply is parsed again and
            // "errorCode" is tried; if that also fails, the first exception's text is returned.
            // For example, {"errorCode":3501} gives "3501".
            code=jsonObjectAll.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG +"---e="+e.toString());
            try {
                JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
                code=jsonObjectAll.getString("errorCode");
            } catch (JSONException ex) {
                ex.printStackTrace();
                Log.e("UDS接口解析", URL_TAG +"---ex="+ex.toString());
                code=e.toString();
            }
        }
        return code;
    }
}
