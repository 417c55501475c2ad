/*
 * Sends a switch on/off request to the cloud service and reads the result code from its JSON
 * reply. setParameter adds the sub-domain entry to the caller's map, stores the map and callback,
 * then calls cloud(). resolver is static.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:开关控制
 */

public class SkInstallSwitch extends BaseApiBean<UDSBaseCallback> {
/**
 * These are the switch state values: 1 for on and 0 for off.
 */
public final static long SWITCH_ON=1;
public final static long SWITCH_OFF=0;

    public SkInstallSwitch() {
        URL = "setSwitchStatusMCCB";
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
        String URL_TAG="setSwitchStatusMCCB";
        HostInfor mHostInfor=new HostInfor();
        String code="";
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            Log.d("UDS接口解析", URL_TAG +"---成功");
            // Returns "code" as text; a numeric code such as 0 comes back as "0".
            code=jsonObjectAll.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG +"---e="+e.toString());
            try {
                // This is reached when the reply is not JSON or lacks "code". It tries
                // "errorCode", and if that fails too, it returns the first exception's text, so
                // the result is always a string.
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
