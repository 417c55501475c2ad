/*
 * Sets URL to "getDeviceParam", passes parameters and callback to the inherited cloud() call, and
 * maps the reply's stateInfo object onto a DeviceRunPara, one string field per JSON key. resolver
 * also records the caller's device type and gateway MAC address, which do not come from the reply.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryRunPara extends BaseApiBean<UDSBaseCallback>
{

    public QueryRunPara()
    {
        URL = "getDeviceParam";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    /**
     * Always returns a new DeviceRunPara. After a JSONException it holds only the fields set
     * before the failure.
     */
    public static DeviceRunPara resolver(String para, String deviceType, String gateWayMacAddr)
    {
        Log.e("deviceType--", "deviceType=" + deviceType);
        final String URL_TAG = "getDeviceParam";
        DeviceRunPara mDeviceRunPara = new DeviceRunPara();
        // The device type is set before the try, so it survives a reply that fails to parse.
        mDeviceRunPara.setDeviceType(deviceType);
        try
        {
            // getJSONObject throws when stateInfo is missing or is not an object. In that case no
            // reply field is set, and only the device type remains.
            JSONObject jsonObject1 = new JSONObject(para).getJSONObject("stateInfo");

            // Keys are read in this order, and each get throws on a missing key. A reply lacking
            // "faultStatus" therefore keeps rate, temperature and switchStatus but leaves every
            // later field unset.
            mDeviceRunPara.setRate(String.valueOf(jsonObject1.get("rate")));
            mDeviceRunPara.setTemperature(String.valueOf(jsonObject1.get("temperature")));
            mDeviceRunPara.setSwitchStatus(String.valueOf(jsonObject1.get("switchStatus")));
            mDeviceRunPara.setFaultStatus(String.valueOf(jsonObject1.get("faultStatus")));
            mDeviceRunPara.setTotalEle(String.valueOf(jsonObject1.get("totalEle")));
            mDeviceRunPara.setPowerFactor(String.valueOf(jsonObject1.get("powerFactor")));
            // A JSON null comes back as JSONObject.NULL, so String.valueOf stores the text "null"
            // instead of failing.
            mDeviceRunPara.setOnlineStatus(String.valueOf(jsonObject1.get("onlineStatus")));
            mDeviceRunPara.setVoltageRecTime(String.valueOf(jsonObject1.get("voltageRecTime")));
            mDeviceRunPara.setFaultTimes(String.valueOf(jsonObject1.get("faultTimes")));
            mDeviceRunPara.setUnderVoltage(String.valueOf(jsonObject1.get("underVoltage")));
            mDeviceRunPara.setCurrentLim(String.valueOf(jsonObject1.get("currentLim")));
            mDeviceRunPara.setRotationTimes(String.valueOf(jsonObject1.get("rotationTimes")));
            mDeviceRunPara.setVoltageActTime(String.valueOf(jsonObject1.get("voltageActTime")));
            mDeviceRunPara.setUnderTem(String.valueOf(jsonObject1.get("underTem")));
            mDeviceRunPara.setActivePower(String.valueOf(jsonObject1.get("activePower")));
            mDeviceRunPara.setVoltage(String.valueOf(jsonObject1.get("voltage")));
            // The reply key "remainEle" is stored through setEleLim.
            mDeviceRunPara.setEleLim(String.valueOf(jsonObject1.get("remainEle")));
            mDeviceRunPara.setSwitchMode(String.valueOf(jsonObject1.get("switchMode")));
            mDeviceRunPara.setWarningStatus(String.valueOf(jsonObject1.get("warningStatus")));
            mDeviceRunPara.setCurrent(String.valueOf(jsonObject1.get("current")));
            mDeviceRunPara.setPowerLim(String.valueOf(jsonObject1.get("powerLim")));
            mDeviceRunPara.setReactivePower(String.valueOf(jsonObject1.get("reactivePower")));
            mDeviceRunPara.setOverTem(String.valueOf(jsonObject1.get("overTem")));
            mDeviceRunPara.setOverVoltage(String.valueOf(jsonObject1.get("overVoltage")));
            mDeviceRunPara.setFaultsLock(String.valueOf(jsonObject1.get("faultsLock")));
            // This key starts with a capital E, unlike the others, and JSONObject keys are
            // case-sensitive.
            mDeviceRunPara.setEffleakageEle(String.valueOf(jsonObject1.get("EffleakageEle")));
            mDeviceRunPara.setIsVoltage(String.valueOf(jsonObject1.get("isVoltage")));
            mDeviceRunPara.setCurrentWarn(String.valueOf(jsonObject1.get("currentWarn")));
            mDeviceRunPara.setOverVoltageWarn(String.valueOf(jsonObject1.get("overVoltageWarn")));
            mDeviceRunPara.setUnderVoltageWarn(String.valueOf(jsonObject1.get("underVoltageWarn")));
            mDeviceRunPara.setLossVoltageWarn(String.valueOf(jsonObject1.get("lossVoltageWarn")));
            mDeviceRunPara.setLossVoltage(String.valueOf(jsonObject1.get("lossVoltage")));
            mDeviceRunPara.setLeakageEleWarn(String.valueOf(jsonObject1.get("leakageEleWarn")));
            mDeviceRunPara.setLeakageEle(String.valueOf(jsonObject1.get("leakageEle")));
            mDeviceRunPara.setLimitedPowerWarn(String.valueOf(jsonObject1.get("limitedPowerWarn")));
            mDeviceRunPara.setRemainEleWarn(String.valueOf(jsonObject1.get("remainEleWarn")));
            mDeviceRunPara.setOverTemWarn(String.valueOf(jsonObject1.get("overTemWarn")));
            mDeviceRunPara.setUnderTemWarnInt(String.valueOf(jsonObject1.get("underTemWarnInt")));
            // The gateway MAC is set after all the reads, so it is present only when every key
            // above was found.
            mDeviceRunPara.setGateWayMacAddr(gateWayMacAddr);
            Log.d("UDS接口解析",URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG + "---e=" + e.toString());
        }
        return mDeviceRunPara;
    }
}
