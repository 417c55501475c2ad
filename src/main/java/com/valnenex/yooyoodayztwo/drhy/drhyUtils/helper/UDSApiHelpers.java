/*
 * Declares the asynchronous operations a caller can run against a host device and its child
 * devices. The operations are queries (host info, logs, power use totals, child devices, run
 * parameters, timers) and settings (switches, locks, timers, calibration, tokens). Every method
 * returns void and takes a header map first and a UDSCallback last, so each result arrives through
 * the callback rather than a return value. The callback's first type argument is the success type
 * for that call, and its second is always String. Many setting methods take only the header and
 * the callback, so any values they send cannot come from their own parameters.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;
import java.util.Map;

/**
 * Implementations decide how each call is carried out and when the callback fires, because this
 * interface fixes only the parameter and callback types.
 */
public interface UDSApiHelpers {

    //查询主机信息
    void queryHostInfor(Map<String,String> header, BoxDevice box, UDSCallback<HostInfor,String> callback);

    //查询主机日志
    void queryHostLog(Map<String,String> header,int page, UDSCallback<List<HostLog>,String> callback);

    //查询主机总耗电
    void queryHostTotalEle(Map<String,String> header, BoxDevice box, UDSCallback<BoxDevice,String> callback);
    //查询所有模式总定时
    void queryHostTotalEleMode(Map<String,String> header, UDSCallback<List<TotalModel>,String> callback);
    //获取月耗电
    void queryEleMonths(Map<String,String> header, UDSCallback<List<Float>,String> callback);
    //获取年耗电
    void queryEleYears(Map<String,String> header, UDSCallback<List<Float>,String> callback);
    //获取每日耗电
    void queryEleDays(Map<String,String> header, UDSCallback<List<Float>,String> callback);

    //获取设备信息
    void queryDeviceChild(Map<String,String> header,String devid,String hostid, UDSCallback<List<DeviceChile>,String> callback);

    //获取推送标识 1：开
    void queryIdentIs(Map<String,String> head, UDSCallback<String,String> callback);
    //修改设备标识
    void installIdentIs(Map<String,String> header, UDSCallback<String,String> callback);

    //获取所有子设备功能设置
    void queryDeviceFunction(Map<String,String> header, DeviceChile child, UDSCallback<DeviceFunction,String> callback);
    //设置主机总定时
    void installTotalModel(Map<String,String> header,UDSCallback<String,String> callback);
    /**
     * This method takes no timestamp argument, so the time it sends must come from the header map
     * or from the implementing class. Its callback reports a String result.
     */
    void installCalibrationTimeStamp(Map<String,String> header,UDSCallback<String,String> callback);
    //设置校准时间
    void setTimeStampTest(Map<String,String> header,UDSCallback<String,String> callback);
    //开关设置
    void installDeviceFunction(Map<String,String> header,UDSCallback<String,String> callback);
    //一键设置
    void oneKeyForUDSAll(Map<String,String> header,UDSCallback<String,String> callback);
    //累加设置
    void installAddTime(Map<String,String> header,UDSCallback<String,String> callback);
    //累加设置(可设置星期)
    void installOpenOrCloseTime(Map<String,String> header,UDSCallback<String,String> callback);
    //设置远程升级
    void installRefreshID(Map<String,String> header,UDSCallback<String,String> callback);
    /**
     * The token to register is not a parameter of this method, so it must be supplied through the
     * header map or held by the implementation.
     */
    void installDeviceToken(Map<String,String> header,UDSCallback<String,String> callback);
    /**
     * This method mirrors installDeviceToken with the same signature, so it also gets no token
     * argument naming which token to remove.
     */
    void DeleteDeviceToken(Map<String,String> header,UDSCallback<String,String> callback);
    //查询iccid
    void QueryDeviceICCID(Map<String,String> header,UDSCallback<String,String> callback);
    //查询选项卡设置
    void queryRunPara(Map<String,String> header,String deviceId,String devChildId,UDSCallback<DeviceRunPara,String> callback);
    //阀门开关
    void installSwitch(Map<String,String> header,DeviceChile childB, UDSCallback<DeviceChile,String> callback);
    //远程锁
    void installRemoteLock(Map<String,String> header,DeviceChile childB, UDSCallback<DeviceChile,String> callback);
    //漏电检测
    void installLeakTest(Map<String,String> header,DeviceChile childB, UDSCallback<DeviceChile,String> callback);
    //清除故障
    void installCleanFault(Map<String,String> header,DeviceChile childB, UDSCallback<DeviceChile,String> callback);
    //二级设备更名
    void installDevChildName(Map<String,String> header,DeviceChile childB, UDSCallback<DeviceChile,String> callback);
    //查询二级设备名称
    void queryDevChildName(Map<String,String> header,DeviceChile childB, UDSCallback<DeviceChile,String> callback);
    //查询主机定时时间
    void queryTimes(Map<String,String> header,String devID, UDSCallback<List<DeviceTime>,String> callback);
}
