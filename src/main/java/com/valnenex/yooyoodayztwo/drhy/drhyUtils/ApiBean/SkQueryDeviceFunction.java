/*
 * Prepares the getDeviceFunctionMCCB call and turns its JSON reply into a DeviceFunction.
 * setParameter adds a fixed SubDomainId-Long entry to the caller's map, stores the map and
 * callback, then calls the inherited cloud(). The static resolver runs separately on the reply
 * text. It copies identity fields from the DeviceChile and the cached user, then reads thresholds
 * and times from stateInfo as strings and switch flags as longs.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkQueryDeviceFunction extends BaseApiBean<UDSBaseCallback> {

    public SkQueryDeviceFunction() {
        super();
        URL = "getDeviceFunctionMCCB";
    }


    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        // This writes into the caller's own map, so the map keeps the SubDomainId-Long entry
        // afterwards, and any existing value under that key is overwritten.
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback = callback;
        // This is called last, after paras and callback are assigned, so cloud() runs with this
        // call's values in place.
        cloud();
    }


    /**
     * 接口解析：
     */
    public static DeviceFunction resolver(String para, DeviceChile mDeviceChile) {
        // A JSONException stops parsing at the failing key, and the object is still returned with
        // only the fields set before it. For example, a missing overVol leaves every later flag at
        // its default, and only the log shows the error.
        String URL_TAG = "getDeviceFunctionMCCB";
        DeviceFunction mDeviceFunction = new DeviceFunction();
        try {
            JSONObject jsonObject = new JSONObject(para);
            // The reply must hold a stateInfo object; if it is absent or not an object, nothing
            // has been set yet and an empty DeviceFunction is returned.
            JSONObject jsonObject1 = jsonObject.getJSONObject("stateInfo");
            // Identity fields come from the DeviceChile argument and the cached user rather than
            // the reply, so they are filled only once stateInfo has been found.
            mDeviceFunction.setUserId(String.valueOf(UserUtils.getUserCache().getUserId()));
            mDeviceFunction.setDeviceId(mDeviceChile.getDeviceId());
            mDeviceFunction.setGateWayMacAddr(mDeviceChile.getPhysicalDeviceId());
            mDeviceFunction.setDeviceType(mDeviceChile.getDeviceType());
            mDeviceFunction.setLineId(mDeviceChile.getLineId());
            mDeviceFunction.setSubDomainId(mDeviceChile.getSubDomainId());
//sk方案
            mDeviceFunction.setLossVoltageSK(String.valueOf(jsonObject1.get("lossVoltage")));//失压
            mDeviceFunction.setLossVoltageTime(String.valueOf(jsonObject1.get("lossVoltageTime")));//失压时间
            mDeviceFunction.setOverVoltageSK(String.valueOf(jsonObject1.get("overVoltage")));//过压
            mDeviceFunction.setOverVoltageTime(String.valueOf(jsonObject1.get("overVoltageTime")));//过压时间
            mDeviceFunction.setUnderVoltageSK(String.valueOf(jsonObject1.get("underVoltage")));//欠压
            mDeviceFunction.setUnderVoltageTime(String.valueOf(jsonObject1.get("underVoltageTime")));//欠压时间
            mDeviceFunction.setPhaseVoltage(String.valueOf(jsonObject1.get("phaseVoltage")));//缺相
            mDeviceFunction.setPhaseTime(String.valueOf(jsonObject1.get("phaseTime")));//缺相时间
            mDeviceFunction.setReClosingTime(String.valueOf(jsonObject1.get("reClosingTime")));//重合闸
            mDeviceFunction.setLeakageEleSK(String.valueOf(jsonObject1.get("leakageELe")));//漏电
            mDeviceFunction.setLeakageTime(String.valueOf(jsonObject1.get("leakageTime")));//漏电时间
            mDeviceFunction.setLeakageLockTimes(String.valueOf(jsonObject1.get("leakageLockTimes")));//漏电锁定次数
            mDeviceFunction.setOverLoad(String.valueOf(jsonObject1.get("overLoad")));//过载/额定电流
            mDeviceFunction.setOverLoadTime(String.valueOf(jsonObject1.get("overLoadTime")));//过载时间
            mDeviceFunction.setShortCircuit(String.valueOf(jsonObject1.get("shortCircuit")));//短路/额定电流
            mDeviceFunction.setShortCircuitTime(String.valueOf(jsonObject1.get("shortCircuitTime")));//短路时间
            mDeviceFunction.setInstantTime(String.valueOf(jsonObject1.get("instantTime")));//短延时间
            // From here on, getLong throws if a key is missing or not numeric, and it truncates
            // fractional numbers.
            mDeviceFunction.setOverVol(jsonObject1.getLong("overVol"));//过压预警开关
            mDeviceFunction.setUnderVol(jsonObject1.getLong("underVol"));//欠压预警开关
            mDeviceFunction.setLossPhase(jsonObject1.getLong("lossPhase"));//缺相预警开关
            mDeviceFunction.setPowerFail(jsonObject1.getLong("powerFail"));//断电预警开关
            mDeviceFunction.setLossZreo(jsonObject1.getLong("lossZreo"));//断零
            mDeviceFunction.setEleLeakage(jsonObject1.getLong("eleLeakage"));//漏电预警开关
            mDeviceFunction.setLeakageMutation(jsonObject1.getLong("leakageMutation"));//漏电突变
            mDeviceFunction.setOverPower(jsonObject1.getLong("overPower"));//超功率
            mDeviceFunction.setShortCircuitPro(jsonObject1.getLong("shortCircuitPro"));//短路预警开关
            mDeviceFunction.setInstantTimePro(jsonObject1.getLong("instantTimePro"));//短延预警开关
            mDeviceFunction.setVolUnbalance(jsonObject1.getLong("volUnbalance"));//电压不平衡
            mDeviceFunction.setiUnbalance(jsonObject1.getLong("iUnbalance"));//电流不平衡
            mDeviceFunction.setIsControl(jsonObject1.getLong("isControl"));//报警开关
            mDeviceFunction.setWorkMode(jsonObject1.getLong("workMode"));//工作模式
            mDeviceFunction.setGearReturn(jsonObject1.getLong("gearReturn"));//辅助触点
            mDeviceFunction.setAlarmIsControl(jsonObject1.getLong("alarmIsControl"));//报警声音
            // This flag is stored inverted: a reply of 1 becomes 0, and any other value, such as 0
            // or 2, becomes 1.
            mDeviceFunction.setAutoIsControl(jsonObject1.getLong("autoIsControl")==1?0:1);//漏电开启
            mDeviceFunction.setAutoLeakage(jsonObject1.getLong("autoLeakage"));//自动清零
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mDeviceFunction;
    }

}
