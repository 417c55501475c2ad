/*
 * Prepares the getMonitorFault call and reads the top-level status field of its reply as a string.
 * setParameter adds the fixed SubDomainId-Long entry before calling the inherited cloud().
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkQueryMonitorFault extends BaseApiBean<UDSBaseCallback> {

    public SkQueryMonitorFault() {
        super();
        URL = "getMonitorFault";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback = callback;
        cloud();
    }


    /**
     * 接口解析：
     */
    public static String resolver(String para) {
        String URL_TAG = "getMonitorFault";
        // This starts as "200" and stays so when the reply is not JSON or lacks status. A failed
        // parse therefore returns the same value as a reply whose status is "200".
        String star = "200";
        try {
            JSONObject jsonObject = new JSONObject(para);
            star = jsonObject.getString("status");
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return star;
    }

}
