/*
 * Looks up an ICCID through another endpoint. setParameter adds the same fixed "SubDomainId-Long"
 * entry to the caller's map, stores the map and callback, and calls cloud(). The static resolver
 * reads the ICCID field of the first object in the reply's stateInfo array.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询ICC号接口
 *
 */
public class QueryDeviceICCIDOff extends BaseApiBean<UDSBaseCallback> {
    public QueryDeviceICCIDOff() {
        URL = "selecICCID";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        paras.put("SubDomainId-Long",String.valueOf(6973));
        this.paras=paras;
        this.callback=udsBaseCallback;
        cloud();
    }
    /**
     * Unlike the other ICC parsers, this one returns the ICCID text unchanged, without dropping
     * characters. An empty array, a missing key or a reply that is not JSON gives "".
     */
    public static String resolver(String result){
        String URL_TAG = "selecICCID";
        String icc = "";
        try {
            JSONObject jsonObject=new JSONObject(result);
            JSONArray jsonArray=jsonObject.getJSONArray("stateInfo");
            // Only element 0 is read. Any later entries in the array are ignored.
            icc=jsonArray.getJSONObject(0).getString("ICCID");
            Log.d("UDS接口解析",URL_TAG+"---icc="+icc);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        }
        return icc;
    }
}
