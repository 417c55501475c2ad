/*
 * Sends a device-parameter setting request to the cloud service and reads the result code from its
 * JSON reply. setParameter adds the sub-domain entry to the caller's map, stores the map and
 * callback, then calls cloud(). resolver is static.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:设置功能
 */

public class SkInstallDeviceFunction extends BaseApiBean<UDSBaseCallback> {

    public SkInstallDeviceFunction() {
        URL = "setDeviceParamsMCCB";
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
        String URL_TAG="setDeviceParamsMCCB";
        HostInfor mHostInfor=new HostInfor();
        String code="";
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            Log.d("UDS接口解析", URL_TAG +"---成功");
            // Returns the "code" value as text; when it is absent or the reply is not JSON, the
            // fallback below is used.
            code=jsonObjectAll.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG +"---e="+e.toString());
            // This tries "errorCode" from a fresh parse; if that also fails, the first exception's
            // text becomes the result. For example, {"errorCode":3501} gives "3501", and text that
            // is not JSON gives the exception message.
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
