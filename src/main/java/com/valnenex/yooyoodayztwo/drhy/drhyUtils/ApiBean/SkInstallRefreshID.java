/*
 * Sends a refresh-ID request to the cloud service and reads the result code from its JSON reply.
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
 * Description:刷卡ID
 */

public class SkInstallRefreshID extends BaseApiBean<UDSBaseCallback> {

    public SkInstallRefreshID() {
        URL = "setRefreshIDMCCB";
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
        // The log tag here is shorter than the request name set in the constructor, so log lines
        // from this parser carry "setRefreshID".
        String URL_TAG="setRefreshID";
        HostInfor mHostInfor=new HostInfor();
        String code="";
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            Log.d("UDS接口解析", URL_TAG +"---成功");
            // Returns "code" as text. On failure, the reply is parsed again for "errorCode", and
            // if that also fails the first exception's text is returned.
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
