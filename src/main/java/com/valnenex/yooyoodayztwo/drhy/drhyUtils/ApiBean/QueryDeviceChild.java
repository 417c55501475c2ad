/*
 * Asks for the status of all lines under one device and builds one DeviceChile per entry in the
 * reply's stateInfo array. setParameter stores the map and callback and then calls cloud(). The
 * static resolver fills each child from its JSON entry, gives every child the same gateway address
 * and device id from its arguments, and takes the line name from local data through SubsetUtils.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询设备的状态，实际查询子设备的状态
 *
 */
public class QueryDeviceChild extends BaseApiBean<UDSBaseCallback> {
    public QueryDeviceChild() {
        URL = "getDeviceALlStatus";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        this.paras=paras;
        this.callback=udsBaseCallback;
        cloud();
    }

    /**
     * The list is built one entry at a time. If an entry has a missing key or a non-integer power,
     * the loop stops, and only the children added before it are returned. A reply that is not JSON
     * gives an empty list.
     */
    public static List<DeviceChile>  resolver(String result,String gateWayMacAddr,String deviceId) {
        String URL_TAG = "getDeviceALlStatus";
        List<DeviceChile> mmDeviceChilds = new ArrayList<>();
        try {
            JSONObject mjsonObject = new JSONObject(result);
            JSONArray mJSONArray = mjsonObject.getJSONArray("stateInfo");

            for(int i=0;i<mJSONArray.length();i++) {
                JSONObject childJSONObject=mJSONArray.getJSONObject(i);
                DeviceChile mDeviceChild=new DeviceChile();
                // activePower must be integer text. A value such as "12.5" throws
                // NumberFormatException, which ends the loop like a JSONException does.
                long power=Integer.valueOf(String.valueOf(childJSONObject.get("activePower")));
                // 功率小于5视为0
                if(power<5){
                    power=0;
                }
                mDeviceChild.setActivePower(String.valueOf(power));
                // The gateway address becomes each child's physical device id, which the line-name
                // lookup below reads back.
                mDeviceChild.setPhysicalDeviceId(gateWayMacAddr);
                mDeviceChild.setDeviceId(String.valueOf(deviceId));
                mDeviceChild.setDeviceType(String.valueOf(childJSONObject.get("deviceType")));
                mDeviceChild.setLineId(String.valueOf(childJSONObject.get("lineId")));
                mDeviceChild.setSwitchMode(String.valueOf(childJSONObject.get("switchMode")));
                mDeviceChild.setFaultStatus(String.valueOf(childJSONObject.get("faultStatus")));
                mDeviceChild.setWarningStatus(String.valueOf(childJSONObject.get("warningStatus")));
                mDeviceChild.setSwitchStatus(String.valueOf(childJSONObject.get("switchStatus")));
                mDeviceChild.setTotalEle(String.valueOf(childJSONObject.get("totalEle")));
                mDeviceChild.setDeviceTypeABCD(String.valueOf(childJSONObject.get("deviceTypeABCD")));
                mDeviceChild.setEffectiveCurrent(String.valueOf(childJSONObject.get("effectiveCurrent")));
                mDeviceChild.setEffectiveVoltage(String.valueOf(childJSONObject.get("effectiveVoltage")));
                mDeviceChild.setRatedCurrent(String.valueOf(childJSONObject.get("ratedCurrent")));
                // This must run after the physical device id, device type and line id are set,
                // because the lookup uses the getters for those three values.
                mDeviceChild.setLineName(SubsetUtils.getLineName(MyApplication.getIntstance(),mDeviceChild.getPhysicalDeviceId(),mDeviceChild.getDeviceType(),mDeviceChild.getLineId()));

                mmDeviceChilds.add(mDeviceChild);
            }

            Log.d("UDS接口解析",URL_TAG+"---解析成功");
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        }
        return mmDeviceChilds;
    }
}
