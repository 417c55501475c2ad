/*
 * Sends an insertICCID request through BaseApiBean with the caller's parameters and reads the
 * reply's code.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertICCIDMCCB extends BaseApiBean<UDSBaseCallback> {

    public InsertICCIDMCCB()
    {
        URL="insertICCID";
    }
    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        this.paras=paras;
        this.callback=callback;
        // cloud() reads the fields set above, so they must be assigned first.
        cloud();
    }
    /**
     * There is no errorCode fallback: a reply lacking "code", or one that is not JSON, yields the
     * exception text instead.
     */
    public   static String resolver(String callback)
    {
        String URL_TAG="insertICCID";
        String code="";

        try {
            JSONObject jsonObject=new JSONObject(callback);
            Log.d("UDS接口解析",URL_TAG+"---成功");
            code=jsonObject.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
            return e.toString();
        }
        return code;

    }


}
