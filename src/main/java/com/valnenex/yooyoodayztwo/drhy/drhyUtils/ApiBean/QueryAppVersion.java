/*
 * Sends a get-app-version request and reads a value from the reply's stateInfo object.
 * setParameter stores the map and callback and then calls cloud(). The static resolver joins the
 * value it read with the caller's position.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryAppVersion extends BaseApiBean<UDSBaseCallback> {
    public QueryAppVersion() {
        URL = "getAppVersion";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        this.paras = paras;
        this.callback = udsBaseCallback;

        cloud();
    }

    /**
     * Reads stateInfo.totalEle and appends "-" and position, so totalEle 12.5 with position 2
     * gives "12.5-2". On any JSONException the value stays empty, and position 3 gives "-3".
     */
    public static String resolver(String result, int position) {
        String URL_TAG = "getAppVersion";
        String totalEle = "";
        try {
            JSONObject mjsonObject = new JSONObject(result);
            JSONObject mJSONObject = mjsonObject.getJSONObject("stateInfo");
            totalEle = String.valueOf(mJSONObject.get("totalEle"));
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return totalEle + "-" + position;
    }
}
