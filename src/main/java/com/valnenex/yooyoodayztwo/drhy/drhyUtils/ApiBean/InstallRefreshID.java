/*
 * Sends a setRefreshID request to the service chosen by the bean's type and reads the reply's
 * code.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallRefreshID extends BaseApiBean<UDSBaseCallback> {
 public InstallRefreshID(){URL="setRefreshID";}
    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        // cloud() sends only when this map is non-empty, so a null or empty map makes no request
        // and no callback.
        this.paras=paras;
        this.callback=callback;
        cloud();
    }

    /**
     * Falls back from "code" to "errorCode", then to the first exception's text when both fail.
     */
    public   static String resolver(String callback)
    {
        String URL_TAG="setRefreshID";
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
                JSONObject jsonObject=new JSONObject(callback);
                code=jsonObject.getString("errorCode");
            } catch (JSONException ex) {
                ex.printStackTrace();
                Log.e("UDS接口解析",URL_TAG+"---ex="+ex.toString());
                // Returns e's text, so a non-JSON reply yields the first parse error.
                return e.toString();
            }
        }
        return code;
    }
}
