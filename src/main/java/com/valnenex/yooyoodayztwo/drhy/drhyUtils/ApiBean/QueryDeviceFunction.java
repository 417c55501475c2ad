/*
 * Asks for a device's saved function settings and combines the reply with the DeviceChile it
 * describes. setParameter stores the map and callback and then calls cloud(). The static resolver
 * takes the identity fields and rated current from the given child, the user id from UserUtils'
 * cached user, and every limit and warning field from the reply's stateInfo object.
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

/**
 *查询设备当前功能
 * 此接口查出来的是设备当前的保存的功能
 */
public class QueryDeviceFunction extends BaseApiBean<UDSBaseCallback> {
    public QueryDeviceFunction() {
        URL = "getDeviceFunction";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        this.paras=paras;
        this.callback=udsBaseCallback;

        cloud();
    }

    /**
     * A new DeviceFunction is always returned. If stateInfo is missing, the object stays empty,
     * because stateInfo is read before any setter runs, including the ones that copy from the
     * child. If a later key is missing, every field set before that key is kept and the rest stay
     * unset.
     */
    public static DeviceFunction resolver(String result, DeviceChile mDeviceChile) {
        String URL_TAG = "getDeviceFunction";
        DeviceFunction mDeviceFunction = new DeviceFunction();
        try {
            JSONObject mjsonObject = new JSONObject(result);
            JSONObject stateInfo = mjsonObject.getJSONObject("stateInfo");
            // This needs a cached user before it runs, because getUserId is called on the result
            // of getUserCache().
            mDeviceFunction.setUserId(String.valueOf(UserUtils.getUserCache().getUserId()));
            mDeviceFunction.setDeviceId(mDeviceChile.getDeviceId());
            mDeviceFunction.setGateWayMacAddr(mDeviceChile.getPhysicalDeviceId());
            mDeviceFunction.setDeviceType(mDeviceChile.getDeviceType());
            mDeviceFunction.setLineId(mDeviceChile.getLineId());
            // Some reply keys are stored under different setter names: "warningStatusStr" goes to
            // WarnFun, "remainEle" to EleLim, "faultFunStr" to FaultFun and "isVoltage" to
            // Voltage.
            mDeviceFunction.setWarnFun(String.valueOf(stateInfo.get("warningStatusStr")));
            mDeviceFunction.setVoltageRecTime(String.valueOf(stateInfo.get("voltageRecTime")));
            mDeviceFunction.setUnderVoltage(String.valueOf(stateInfo.get("underVoltage")));
            mDeviceFunction.setCurrentLim(String.valueOf(stateInfo.get("currentLim")));
            mDeviceFunction.setVoltageActTime(String.valueOf(stateInfo.get("voltageActTime")));
            mDeviceFunction.setUnderTem(String.valueOf(stateInfo.get("underTem")));
            mDeviceFunction.setPowerLim(String.valueOf(stateInfo.get("powerLim")));
            mDeviceFunction.setOverTem(String.valueOf(stateInfo.get("overTem")));
            mDeviceFunction.setOverVoltage(String.valueOf(stateInfo.get("overVoltage")));
            mDeviceFunction.setEleLim(String.valueOf(stateInfo.get("remainEle")));
            mDeviceFunction.setFaultFun(String.valueOf(stateInfo.get("faultFunStr")));
            mDeviceFunction.setFaultsLock(String.valueOf(stateInfo.get("faultsLock")));
            // The rated current comes from the child passed in, not from the reply.
            mDeviceFunction.setRatedCurrent(mDeviceChile.getRatedCurrent());


            mDeviceFunction.setVoltage(String.valueOf(stateInfo.get("isVoltage")));
            mDeviceFunction.setCurrentWarn(String.valueOf(stateInfo.get("currentWarn")));
            mDeviceFunction.setOverVoltageWarn(String.valueOf(stateInfo.get("overVoltageWarn")));
            mDeviceFunction.setUnderVoltageWarn(String.valueOf(stateInfo.get("underVoltageWarn")));
            mDeviceFunction.setLossVoltageWarn(String.valueOf(stateInfo.get("lossVoltageWarn")));
            mDeviceFunction.setLossVoltage(String.valueOf(stateInfo.get("lossVoltage")));
            mDeviceFunction.setLeakageEleWarn(String.valueOf(stateInfo.get("leakageEleWarn")));
            mDeviceFunction.setLeakageEle(String.valueOf(stateInfo.get("leakageEle")));
            mDeviceFunction.setLimitedPowerWarn(String.valueOf(stateInfo.get("limitedPowerWarn")));
            mDeviceFunction.setOverTemWarn(String.valueOf(stateInfo.get("overTemWarn")));
            mDeviceFunction.setUnderTemWarnInt(String.valueOf(stateInfo.get("underTemWarnInt")));
            mDeviceFunction.setRemainEleWarn(String.valueOf(stateInfo.get("remainEleWarn")));

            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mDeviceFunction;
    }
}
