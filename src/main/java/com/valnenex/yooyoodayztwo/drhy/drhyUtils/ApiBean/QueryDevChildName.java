/*
 * Asks for a child device's line name and writes it into a DeviceChile the caller supplies.
 * setParameter stores the map and callback and then calls cloud(). The static resolver reads
 * stateInfo.lineName from the reply.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询子设备线路名字的接口
 *
 */
public class QueryDevChildName  extends BaseApiBean<UDSBaseCallback> {
    public QueryDevChildName() {
        URL = "getLineName";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        this.paras=paras;
        this.callback=udsBaseCallback;
        cloud();
    }

    /**
     * Updates the given object in place and returns that same object. On a parse failure it comes
     * back unchanged. It must not be null when the reply parses, because setLineName is called on
     * it.
     */
    public static DeviceChile resolver(String result,DeviceChile mDeviceChile) {
        String URL_TAG = "getLineName";
        try {
            JSONObject mjsonObject = new JSONObject(result);
            JSONObject mJSONObject = mjsonObject.getJSONObject("stateInfo");
            // String.valueOf turns a JSON null into the text "null", which is then stored as the
            // line name.
            String devChildName =  String.valueOf(mJSONObject.get("lineName"));
            mDeviceChile.setLineName(devChildName);
            Log.d("UDS接口解析",URL_TAG+"---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        }
        return mDeviceChile;
    }
}
