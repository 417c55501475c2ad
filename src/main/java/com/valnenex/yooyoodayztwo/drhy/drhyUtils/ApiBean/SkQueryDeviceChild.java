/*
 * Requests the status of every switch line under a gateway and builds one DeviceChile for each
 * entry of the reply's "stateInfo" array. setParameter adds the sub-domain entry to the caller's
 * map, stores the map and callback, then calls cloud(). resolver fills each object from the reply
 * and from the gateway address and device id the caller supplies. It then looks up the stored line
 * name and fault state through SubsetUtils.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:查询开关设备
 */

public class SkQueryDeviceChild extends BaseApiBean<UDSBaseCallback> {
    public SkQueryDeviceChild() {
        URL = "getDeviceALlStatusMCCB";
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
    public static List<DeviceChile> resolver(String para, String gateWayMacAddr, String deviceId) {
        String URL_TAG = "getDeviceALlStatusMCCB";
        List<DeviceChile> mmDeviceChilds = new ArrayList<>();
        JSONObject jsonObjectAll;
        try {
            jsonObjectAll = new JSONObject(para);//创建json对象
            JSONArray jsonArray = jsonObjectAll.getJSONArray("stateInfo");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DeviceChile mDeviceChild = new DeviceChile();
                // Ssum is parsed as an int and then widened to long. A decimal or non-numeric Ssum
                // throws NumberFormatException, which ends the loop like a JSONException does.
                // The same holds for "ele" parsed with Long.valueOf.
                long power = Integer.valueOf(String.valueOf(jsonObject.get("Ssum")));
                // Every entry is typed "200". This type, the gateway address and the line id also
                // serve as the keys for the SubsetUtils lookups below, so they must be set before
                // those calls.
                mDeviceChild.setDeviceType("200");
                mDeviceChild.setLineId(String.valueOf(jsonObject.get("lineId")));
                mDeviceChild.setPhysicalDeviceId(gateWayMacAddr);
                mDeviceChild.setDeviceId(deviceId);
                mDeviceChild.setActivePower(String.valueOf(power));
                mDeviceChild.setTotalEle(DeviceRunPara.getShowValue(Long.valueOf(String.valueOf(jsonObject.get("ele"))), 2));
                String type=String.valueOf(jsonObject.get("type"));
                mDeviceChild.setDeviceTypeABCD(type);
                // The same "type" text goes into both the ABCD type and the rated current.
                mDeviceChild.setRatedCurrent(type);
                mDeviceChild.setSwitchStatus(String.valueOf(jsonObject.get("switchStatus")));
                mDeviceChild.setTemperaturesk(String.valueOf(jsonObject.get("temp")));
                // The value is inverted into a mode flag: deviceOnline "0" gives "128", and any
                // other value, such as "1", gives "0".
                mDeviceChild.setSwitchMode(String.valueOf(jsonObject.get("deviceOnline")).equals("0")?"128":"0");
                mDeviceChild.setAfterCurrent(String.valueOf(jsonObject.get("afterCurrent")));//剩余电流
                mDeviceChild.setLineName(SubsetUtils.getLineName(MyApplication.getIntstance(), mDeviceChild.getPhysicalDeviceId(),
                        mDeviceChild.getDeviceType(), mDeviceChild.getLineId()));//线路名称
                mDeviceChild.setFaultStatus(SubsetUtils.getFault(MyApplication.getIntstance(), mDeviceChild.getPhysicalDeviceId(),
                        mDeviceChild.getDeviceType(), mDeviceChild.getLineId()));//是否故障
                mDeviceChild.setSubDomainId(6973L);
                mmDeviceChilds.add(mDeviceChild);
            }
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mmDeviceChilds;
    }
}
