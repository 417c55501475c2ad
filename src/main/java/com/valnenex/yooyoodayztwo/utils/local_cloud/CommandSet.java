/*
 * Runs commands against gateway hosts and adapts the cloud SDK callbacks to CommandCallBack.
 * Binding operations (list, rename, unbind, share code, users) go through AC.bindMgr(); host data
 * (report cycle, total energy, signal, link type) goes through UDS request classes, and the Sk
 * variant is used when the host's subdomain id is 6973. getBoxDevices caches the listed hosts, and
 * later calls keyed by deviceId or physicalDeviceId look up the subdomain in that cache, falling
 * back to the ordinary host when nothing matches. init must run first, because every UDS parameter
 * map reads the user id through the stored context.
 */
package com.valnenex.yooyoodayztwo.utils.local_cloud;

import android.content.Context;
import android.util.Log;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACDeviceUser;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.accloud.service.ACUserDevice;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallCalibrationTimeStamp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryHostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryHostTotalEle;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallCalibrationTimeStamp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryHostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryHostTotalEle;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.utils.CL;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.Util;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主机命令集: 绑定管理走 AC 绑定管理器, 主机自身的数据 (周期, 电量) 走云端 UDS 接口.
 * 回调都在主线程; 出错时回调云端错误码, 回复无法解析时为 -1.
 */
public class CommandSet {
    private static final String TAG = "CommandSet";
    /**
     * Holds the application context, so the static field does not keep an activity alive; it is
     * set by init.
     */
    private static Context mContext;
    // 最近一次列出的主机, 用于按 id 查子域
    private static List<BoxDevice> mBoxDevices = new ArrayList<>();

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 当前用户绑定的主机. 局域网模式下标记 infoFrom = 1 (不支持管理).
     */
    public static void getBoxDevices(final CommandCallBack<List<BoxDevice>> callBack) {
        AC.bindMgr().listDevices(new PayloadCallback<List<ACUserDevice>>() {
            @Override
            public void success(List<ACUserDevice> acUserDevices) {
                List<BoxDevice> boxDevices = new ArrayList<>();
                for (ACUserDevice d : acUserDevices) {
                    // Each cloud device becomes a BoxDevice with an empty aesKey and deviceType 1.
                    // Subdomain id 6973 maps to SUBDOMAIN_MCCB and any other id to SUBDOMAIN.
                    BoxDevice box = new BoxDevice(d.getDeviceId(), d.getOwner(), d.getName(), d.getSubDomainId(),
                            d.getSubDomainId() == 6973L ? Config.SUBDOMAIN_MCCB : Config.SUBDOMAIN, "", d.getPhysicalDeviceId(), 1);
                    box.setStatus(d.getStatus());
                    box.setInfoFrom(CL.isLan() ? 1 : 0);
                    boxDevices.add(box);
                }
                // The cache is replaced with a copy, so the list handed to the caller can change
                // without affecting later subdomain lookups. An error leaves the previous cache in
                // place.
                mBoxDevices = new ArrayList<>(boxDevices);
                callBack.onSucceed(boxDevices);
            }

            @Override
            public void error(ACException e) {
                Log.e(TAG, "getBoxDevices e=" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * 读取主机的上报周期 (reportTime, 分钟) 和串号, 写回传入的 box 后返回它.
     */
    public static void getSerialNo(final BoxDevice box, final CommandCallBack<BoxDevice> callBack) {
        // Subdomain id 6973 selects the Sk request class and the Sk parser, both for sending and
        // for decoding.
        final boolean sk = box.getSubDomainId() == 6973L;
        UDSBaseCallback back = new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                HostInfor hostInfor = sk ? SkQueryHostInfor.resolver(acMsg.toString(), box)
                        : QueryHostInfor.resolver(acMsg.toString(), box);
                // An offline host is reported as error -1, and the box is left unchanged.
                if (!hostInfor.isOnLine()) {
                    callBack.onError(-1);
                    return;
                }
                box.setCycle(hostInfor.getCycle());
                // reportTime is the cycle parsed as a number: "15" gives 15, and a non-numeric
                // cycle gives -1. The string form is also kept in cycle.
                box.setReportTime(Util.strToLong(hostInfor.getCycle()));
                // The serial number is the physical id, not a value taken from the reply.
                box.setSerialNo(box.getPhysicalDeviceId());
                callBack.onSucceed(box);
            }

            @Override
            public void error(ACException e, String eStr) {
                callBack.onError(e.getErrorCode());
            }
        };
        if (sk) {
            new SkQueryHostInfor().setParameter(hostParas(box.getDeviceId(), box.getPhysicalDeviceId()), back);
        } else {
            new QueryHostInfor().setParameter(hostParas(box.getDeviceId(), box.getPhysicalDeviceId()), back);
        }
    }

    /**
     * 设置主机上报周期, 分钟. 设备回复码非 0 时按错误回调.
     */
    public static void setDeviceReportTime(String physicalDeviceId, long deviceId, long minutes, final CommandCallBack<Boolean> callBack) {
        // The subdomain comes from the cached host list, so a deviceId not seen by the last
        // getBoxDevices is treated as an ordinary 6971 host.
        final boolean sk = subDomainId(deviceId) == 6973L;
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", userId());
        // Unlike hostParas, the id goes under the key deviceId-Long, and the cycle is sent as the
        // decimal string of the minutes.
        maps.put("deviceId-Long", String.valueOf(deviceId));
        maps.put("cycle-String", String.valueOf(minutes));
        maps.put("gateWayMacAddr-String", physicalDeviceId);
        UDSBaseCallback back = new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                String code = sk ? SkInstallCalibrationTimeStamp.resolver(acMsg.toString())
                        : InstallCalibrationTimeStamp.resolver(acMsg.toString());
                // The resolver returns the device's reply code as a string. A non-numeric code
                // reaches onError as -1 through strToInt.
                if ("0".equals(code)) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(Util.strToInt(code));
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                callBack.onError(e.getErrorCode());
            }
        };
        if (sk) {
            new SkInstallCalibrationTimeStamp().setParameter(maps, back);
        } else {
            new InstallCalibrationTimeStamp().setParameter(maps, back);
        }
    }

    /**
     * 主机总电量 (0.1 千瓦时) 加信号强度和联网方式: 先查总电量, 再查主机信息.
     */
    public static void QueryDeviceTotalEle(final String physicalDeviceId, final long deviceId, final CommandCallBack<TotalEleInfo> callBack) {
        // A scratch BoxDevice carries the ids to the resolvers, which write the energy and host
        // fields into it; it is not added to the cache.
        final BoxDevice box = new BoxDevice();
        box.setDeviceId(deviceId);
        box.setPhysicalDeviceId(physicalDeviceId);
        box.setSubDomainId(subDomainId(deviceId));
        final boolean sk = box.getSubDomainId() == 6973L;
        UDSBaseCallback back = new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (sk) {
                    SkQueryHostTotalEle.resolver(acMsg.toString(), box);
                } else {
                    QueryHostTotalEle.resolver(acMsg.toString(), box);
                }
                // A null total means the reply gave no energy value. The host info query is then
                // skipped and -1 is reported.
                if (box.getTotalEle() == null) {
                    callBack.onError(-1);
                    return;
                }
                // The second request starts only after the first succeeds, so onSucceed receives
                // both results in one TotalEleInfo.
                queryNetInfo(box, sk, callBack);
            }

            @Override
            public void error(ACException e, String eStr) {
                callBack.onError(e.getErrorCode());
            }
        };
        if (sk) {
            new SkQueryHostTotalEle().setParameter(hostParas(deviceId, physicalDeviceId), back);
        } else {
            new QueryHostTotalEle().setParameter(hostParas(deviceId, physicalDeviceId), back);
        }
    }

    /**
     * This is the second step of QueryDeviceTotalEle. It fetches host info into the same box and
     * builds TotalEleInfo from the stored energy plus the signal strength and link type.
     */
    private static void queryNetInfo(final BoxDevice box, final boolean sk, final CommandCallBack<TotalEleInfo> callBack) {
        UDSBaseCallback back = new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                HostInfor hostInfor = sk ? SkQueryHostInfor.resolver(acMsg.toString(), box)
                        : QueryHostInfor.resolver(acMsg.toString(), box);
                // 塑壳主机上报的电量单位为 0.01 千瓦时
                long ele;
                try {
                    float total = Float.parseFloat(box.getTotalEle());
                    // Both branches yield tenths of a kWh. Sk values are in 0.01 kWh, and the
                    // float is cast to long before dividing, so "1239.9" becomes 1239 and then
                    // 123. Other hosts report kWh, so "123.45" becomes round(1234.5) = 1235.
                    ele = sk ? (long) total / 10 : Math.round(total * 10);
                } catch (NumberFormatException e) {
                    // An energy string that is not a number is passed on as 0 rather than as an
                    // error.
                    ele = 0;
                }
                // Non-numeric signal or link type values arrive as -1 through strToLong and
                // strToInt.
                callBack.onSucceed(new TotalEleInfo(ele, Util.strToLong(hostInfor.getWifi()), Util.strToInt(hostInfor.getSocketType())));
            }

            @Override
            public void error(ACException e, String eStr) {
                callBack.onError(e.getErrorCode());
            }
        };
        if (sk) {
            new SkQueryHostInfor().setParameter(hostParas(box.getDeviceId(), box.getPhysicalDeviceId()), back);
        } else {
            new QueryHostInfor().setParameter(hostParas(box.getDeviceId(), box.getPhysicalDeviceId()), back);
        }
    }

    /**
     * 主机激活时间, 秒级时间戳.
     */
    public static void queryActiveTime(String physicalDeviceId, final CommandCallBack<Long> callBack) {
        // The subdomain is found by physical id in the cached list, with SUBDOMAIN as the
        // fallback.
        AC.bindMgr().getDeviceInfo(subDomain(physicalDeviceId), physicalDeviceId, new PayloadCallback<ACDevice>() {
            @Override
            public void success(ACDevice acDevice) {
                String stamp = TimeUtil.strToStamp(acDevice.getActiveTime());
                // A null result from TimeUtil is reported as -1; otherwise the stamp string is
                // parsed into a Long.
                if (stamp == null) {
                    callBack.onError(-1);
                } else {
                    callBack.onSucceed(Long.valueOf(stamp));
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * The binding operations pass the cached subdomain name and adapt the SDK result: done turns a
     * void success into true, and payload passes the value through.
     */
    public static void changeBoxName(long deviceId, String name, CommandCallBack<Boolean> callBack) {
        AC.bindMgr().changeName(subDomain(deviceId), deviceId, name, done(callBack));
    }

    public static void unbindBox(long deviceId, CommandCallBack<Boolean> callBack) {
        AC.bindMgr().unbindDevice(subDomain(deviceId), deviceId, done(callBack));
    }

    public static void getShareCode(long deviceId, CommandCallBack<String> callBack) {
        AC.bindMgr().getShareCode(subDomain(deviceId), deviceId, payload(callBack));
    }

    public static void bindListUsers(long deviceId, CommandCallBack<List<ACDeviceUser>> callBack) {
        AC.bindMgr().listUsers(subDomain(deviceId), deviceId, payload(callBack));
    }

    /**
     * userId names the user whose binding is removed; the subdomain comes from the device id.
     */
    public static void unbindBoxWithUser(long userId, long deviceId, CommandCallBack<Boolean> callBack) {
        AC.bindMgr().unbindDeviceWithUser(subDomain(deviceId), userId, deviceId, done(callBack));
    }

    /**
     * Adapts a value-returning SDK callback: the payload goes to onSucceed unchanged, and the SDK
     * error code goes to onError after it is logged.
     */
    private static <T> PayloadCallback<T> payload(final CommandCallBack<T> callBack) {
        return new PayloadCallback<T>() {
            @Override
            public void success(T t) {
                callBack.onSucceed(t);
            }

            @Override
            public void error(ACException e) {
                Log.e(TAG, "e=" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        };
    }

    /**
     * Adapts a void SDK callback and reports success as true.
     */
    private static VoidCallback done(final CommandCallBack<Boolean> callBack) {
        return new VoidCallback() {
            @Override
            public void success() {
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                Log.e(TAG, "e=" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        };
    }

    /**
     * Builds the parameters shared by the host info and total energy queries: the current user id,
     * the device id and the gateway MAC, all as strings.
     */
    private static Map<String, String> hostParas(long deviceId, String physicalDeviceId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", userId());
        maps.put("deviceId-String", String.valueOf(deviceId));
        maps.put("gateWayMacAddr-String", physicalDeviceId);
        return maps;
    }

    private static String userId() {
        // Relies on init having set mContext; the id is the one stored under "userid".
        return String.valueOf(PreferencesUtils.getLong(mContext, "userid"));
    }

    /**
     * Searches the cached hosts one by one. It returns 6971 both for unknown ids and before any
     * getBoxDevices call has succeeded.
     */
    private static long subDomainId(long deviceId) {
        for (BoxDevice box : mBoxDevices) {
            if (box.getDeviceId() == deviceId) {
                return box.getSubDomainId();
            }
        }
        return 6971L;
    }

    private static String subDomain(long deviceId) {
        return subDomainId(deviceId) == 6973L ? Config.SUBDOMAIN_MCCB : Config.SUBDOMAIN;
    }

    /**
     * Matches on physical id and returns the cached subdomain name; an unmatched id falls back to
     * SUBDOMAIN.
     */
    private static String subDomain(String physicalDeviceId) {
        for (BoxDevice box : mBoxDevices) {
            if (box.getPhysicalDeviceId().equals(physicalDeviceId)) {
                return box.getSubDomain();
            }
        }
        return Config.SUBDOMAIN;
    }
}
