/*
 * Requests a device's timer tasks from the cloud service and converts the JSON reply into
 * DeviceTime objects. setParameter adds no sub-domain entry: it stores the caller's map and
 * callback as given, then calls cloud(). resolver is static and does not depend on any instance.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:查询任务
 */

public class QueryTimes extends BaseApiBean<UDSBaseCallback> {
    public QueryTimes() {
        URL = "getDeviceTimer";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    /**
        * 名称：解析数据
        */
    public static List<DeviceTime> resolver(String para,String deviceType){
        String URL_TAG="getDeviceTimer";
        List<DeviceTime> mDeviceTimes=new ArrayList<>();
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            JSONArray jsonArray=jsonObjectAll.getJSONArray("stateInfo");
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                DeviceTime mDeviceTime=new DeviceTime();
                // The device type is not read from the reply, so every entry gets the value the
                // caller passed.
                mDeviceTime.setDeviceType(deviceType);
                // String.valueOf(get) keeps any JSON value as text, so a number 8 becomes "8" and
                // a JSON null becomes "null". get throws JSONException only when a key is absent,
                // which stops the loop and returns the entries parsed so far.
                mDeviceTime.setCycle(String.valueOf(jsonObject.get("cycle")));
                mDeviceTime.setDay(String.valueOf(jsonObject.get("day")));
                mDeviceTime.setHour(String.valueOf(jsonObject.get("hour")));
                mDeviceTime.setIscontrol(String.valueOf(jsonObject.get("iscontrol")));
                mDeviceTime.setMinute(String.valueOf(jsonObject.get("minute")));
                mDeviceTime.setRowId(String.valueOf(jsonObject.get("rowId")));
                mDeviceTime.setTaskType(String.valueOf(jsonObject.get("taskType")));
                mDeviceTime.setTimeStamp(String.valueOf(jsonObject.get("timeStamp")));
                mDeviceTime.setWeek(String.valueOf(jsonObject.get("week")));
                mDeviceTimes.add(mDeviceTime);
            }
            Log.d("UDS接口解析", URL_TAG +"---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG +"---e="+e.toString());
        }
        return mDeviceTimes;
    }
}
