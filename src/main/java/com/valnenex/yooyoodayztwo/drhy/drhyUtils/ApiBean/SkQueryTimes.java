/*
 * Prepares the getDeviceTimerMCCB call and parses its reply into a list of DeviceTime entries.
 * setParameter adds the fixed SubDomainId-Long entry, stores the map and callback, and calls the
 * inherited cloud(). The static resolver reads one start and end time from the single stateInfo
 * object and tags it with the given deviceType.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkQueryTimes extends BaseApiBean<UDSBaseCallback> {

    public SkQueryTimes() {
        super();
        URL = "getDeviceTimerMCCB";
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
    public static List<DeviceTime> resolver(String para,String deviceType) {
        String URL_TAG = "getDeviceTimerMCCB";
        // The list holds at most one entry, and that entry is added only after all four time
        // fields parse. Any JSONException therefore yields an empty list rather than a partial
        // entry.
        List<DeviceTime> mDeviceTimes = new ArrayList();
        try {
            JSONObject jsonArray = new JSONObject(para);
            JSONObject jsonObject = jsonArray.getJSONObject("stateInfo");
            DeviceTime mDeviceTime = new DeviceTime();
            mDeviceTime.setDeviceType(deviceType);
            mDeviceTime.setStartHour(jsonObject.getLong("startHour"));
            mDeviceTime.setStartMinute(jsonObject.getLong("startMinute"));
            mDeviceTime.setEndHour(jsonObject.getLong("endHour"));
            mDeviceTime.setEndMinute(jsonObject.getLong("endMinute"));
            mDeviceTimes.add(mDeviceTime);
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mDeviceTimes;
    }

}
