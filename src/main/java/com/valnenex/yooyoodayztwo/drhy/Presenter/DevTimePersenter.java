/*
 * Drives the device timer screen: it queries a device's timer schedules, adds or edits one
 * schedule, switches a schedule on or off, and calibrates the device's time stamp before some of
 * these steps. Most public methods first ask the inherited online check whether the device is
 * online, then build a parameter map and call the inherited API manager, and finally report
 * through the view from the asynchronous callback. Devices whose subdomain id is 6973 take
 * separate API calls with a smaller parameter set. Each request reads the stored "userid"
 * preference and sends it as the user parameter.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevTimeFContract;
import com.valnenex.yooyoodayztwo.drhy.Model.DevTimeModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless between calls: every request rebuilds its parameter map and passes its context (item,
 * position, online flag) through callback closures, so results reach the view in whatever order
 * the responses arrive.
 */
public class DevTimePersenter extends BasePresenter<DevTimeFContract.model, DevTimeFContract.view> implements DevTimeFContract.presenter {
    @Override
    public void timeStampTest(BoxDevice mBoxDevice, String timeS) {
        // Each map key joins a parameter name and a type suffix such as "-Long" or "-String",
        // while every value is sent as a string; timeS is passed through unchanged.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("cycle-Long", String.valueOf(mBoxDevice.getCycle()));
        maps.put("timeStamp-Long", String.valueOf(timeS));
        // Both outcomes forward the first string to timeTest, so the view shows the result message
        // or the error message the same way.
        mApiManager.setTimeStampTest(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                getView().timeTest(acMsg);
            }

            @Override
            public void error(String s, String eStr) {
                getView().timeTest(s);
            }
        });
    }

    /**
     * Calibrates the gateway time stamp and then always hands the item to addTime, whether
     * calibration succeeded, failed or was skipped, so a calibration error never blocks the
     * following add.
     */
    @Override
    public void timeStamp(BoxDevice mBoxDevice, DeviceChile mDeviceChile,
                          DeviceTime mDeviceTime, int position) {
        // Subdomain 6973 needs the gateway's physical id as an extra parameter and uses its own
        // calibration endpoint; all other devices send only user, device and cycle.
        if (mBoxDevice != null && mBoxDevice.getSubDomainId()==  6973) {
            Map<String, String> maps = new HashMap<>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
            maps.put("gateWayMacAddr-String", String.valueOf(mBoxDevice.getPhysicalDeviceId()));
            maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
            maps.put("cycle-Long", String.valueOf(mBoxDevice.getCycle()));
            mApiManager.SkInstallCalibrationTimeStamp(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    getView().addTime(mDeviceChile, mDeviceTime, position);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().addTime(mDeviceChile, mDeviceTime, position);
                }
            });
        } else {
            // A null box device cannot supply an id or a cycle, so calibration is skipped and the
            // view goes straight to addTime.
            if (mBoxDevice == null) {
                getView().addTime(mDeviceChile, mDeviceTime, position);
                return;
            }
            Map<String, String> maps = new HashMap<>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
            maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
            maps.put("cycle-Long", String.valueOf(mBoxDevice.getCycle()));
            mApiManager.installCalibrationTimeStamp(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    getView().addTime(mDeviceChile, mDeviceTime, position);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().addTime(mDeviceChile, mDeviceTime, position);
                }
            });
        }
    }

    /**
     * When the stored login type is 4, no request is made and the view receives a fixed local
     * list; otherwise the online check decides between querying the server and reporting an
     * offline device.
     */
    @Override
    public void loadTimes(BoxDevice boxDevices, String userId, String deviceId,
                          String deviceType, String lineId, String gateWayMacAddr) {
        // LOGIN_TYPE_LAST defaults to 0 when unset, so an unset value takes the server path.
        if (PreferencesUtils.getInt(getView().getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
            boxDevOnline(Long.valueOf(deviceId), gateWayMacAddr, new PayloadCallback<Boolean>() {
                @Override
                public void success(Boolean aBoolean) {
                    if (aBoolean) {
                        loadTimes1(boxDevices, userId, deviceId, deviceType, lineId, gateWayMacAddr, aBoolean);
                    } else {
                        // When the device is offline the view gets a null list and an empty
                        // message, not an empty list, so the view must handle null here.
                        getView().loadTimes(null, "", aBoolean);
                    }
                }

                // A failed online check is treated as online, so the query still runs instead of
                // showing the offline state.
                @Override
                public void error(ACException e) {
                    loadTimes1(boxDevices, userId, deviceId, deviceType, lineId, gateWayMacAddr, true);
                }
            });
        } else {
            // Four fixed DeviceTime entries with row ids 0 to 3, one per cycle value 0 to 3. Week
            // and day stay empty except on the cycle 2 entry (a week string) and the cycle 3 entry
            // (a day string).
            List<DeviceTime> acMsg = new ArrayList<>();
            DeviceTime m1 = new DeviceTime();
            m1.setDeviceType(deviceType);
            m1.setCycle(String.valueOf(0));
            m1.setDay(String.valueOf(""));
            m1.setHour(String.valueOf(0));
            m1.setIscontrol(String.valueOf(0));
            m1.setMinute(String.valueOf(0));
            m1.setRowId(String.valueOf(0));
            m1.setTaskType(String.valueOf(1));
            m1.setTimeStamp(String.valueOf(1606442511));
            m1.setWeek(String.valueOf(""));
            acMsg.add(m1);

            DeviceTime m2 = new DeviceTime();
            m2.setDeviceType(deviceType);
            m2.setCycle(String.valueOf(1));
            m2.setDay(String.valueOf(""));
            m2.setHour(String.valueOf(19));
            m2.setIscontrol(String.valueOf(0));
            m2.setMinute(String.valueOf(30));
            m2.setRowId(String.valueOf(1));
            m2.setTaskType(String.valueOf(0));
            m2.setTimeStamp(String.valueOf(""));
            m2.setWeek(String.valueOf(""));
            acMsg.add(m2);

            DeviceTime m3 = new DeviceTime();
            m3.setDeviceType(deviceType);
            m3.setCycle(String.valueOf(2));
            m3.setDay(String.valueOf(""));
            m3.setHour(String.valueOf(8));
            m3.setIscontrol(String.valueOf(0));
            m3.setMinute(String.valueOf(20));
            m3.setRowId(String.valueOf(2));
            m3.setTaskType(String.valueOf(1));
            m3.setTimeStamp(String.valueOf(""));
            m3.setWeek(String.valueOf("11111110"));
            acMsg.add(m3);

            DeviceTime m4 = new DeviceTime();
            m4.setDeviceType(deviceType);
            m4.setCycle(String.valueOf(3));
            m4.setDay(String.valueOf("00000000000000000000000000000010"));
            m4.setHour(String.valueOf(23));
            m4.setIscontrol(String.valueOf(0));
            m4.setMinute(String.valueOf(30));
            m4.setRowId(String.valueOf(3));
            m4.setTaskType(String.valueOf(2));
            m4.setTimeStamp(String.valueOf(""));
            m4.setWeek(String.valueOf(""));
            acMsg.add(m4);

            // The local list is always reported as online with an empty message.
            getView().loadTimes(acMsg, "", true);
        }
    }

    /**
     * Queries the timer list for one device and passes a successful result to refreshPermis, which
     * resolves the user's permission before the list is shown. boxDevices is dereferenced without
     * a null check here, so callers must pass a non-null device.
     */
    public void loadTimes1(BoxDevice boxDevices, String userId, String deviceId,
                           String deviceType, String lineId, String gateWayMacAddr, boolean isOnline) {
        Map<String, String> maps = new HashMap<>();
        // The user id is read through the application context rather than the view, so this
        // request does not depend on the view's activity.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        maps.put("deviceId-Long", String.valueOf(deviceId));

        // Subdomain 6973 queries with only user, gateway and device ids. Other devices also send
        // deviceType and lineId, and these are added after this check so the 6973 request never
        // carries them.
        if (boxDevices.getSubDomainId() ==  6973) {
            mApiManager.SkQueryTimes(maps, String.valueOf(deviceType), new UDSCallback<List<DeviceTime>, String>() {
                @Override
                public void success(List<DeviceTime> acMsg, String acMsgStr) {
                    refreshPermis(boxDevices, acMsg, acMsgStr, isOnline);
                }

                @Override
                public void error(String s, String eStr) {
                    // A failed query gives the view an empty list together with the error message,
                    // keeping the online flag the caller found.
                    getView().loadTimes(new ArrayList<DeviceTime>(), s, isOnline);
                }
            });
        } else {
            maps.put("deviceType-Long", String.valueOf(deviceType));
            maps.put("lineId-Long", String.valueOf(lineId));

            mApiManager.queryTimes(maps, String.valueOf(deviceType), new UDSCallback<List<DeviceTime>, String>() {
                @Override
                public void success(List<DeviceTime> acMsg, String acMsgStr) {
                    refreshPermis(boxDevices, acMsg, acMsgStr, isOnline);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().loadTimes(new ArrayList<DeviceTime>(), s, isOnline);
                }
            });
        }
    }

    /**
     * Decides the permission shown beside the timer list and then releases the list to the view. A
     * null device skips the permission step entirely.
     */
    @Override
    public void refreshPermis(BoxDevice boxDevices, List<DeviceTime> acMsg,
                              String acMsgStr, final boolean isOnline) {
        long userID = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
        String phone = PreferencesUtils.getString(MyApplication.getIntstance().getApplicationContext(), "phone");

        if (boxDevices == null) {
            getView().loadTimes(acMsg, acMsgStr, isOnline);
        } else {
            // Non-administrators have their permission read from the host by physical device id
            // and phone number. Administrators get the fixed value "3" with no request.
            if (!boxDevices.isAdministrator(userID)) {
                //判断是管理员还是普通用户，再来赋权，若是管理员就直接写死
                mApiManager.readHostControlANSet(getContext(), boxDevices.getPhysicalDeviceId(),
                        phone, new DrhyCallback<String>() {
                            @Override
                            public void listener(String c, int code, int position) {
                                // The permission is applied only on code 0, but the list is still
                                // delivered on failure, as long as the device is online.
                                if (code == 0) {
                                    getView().refreshDevPermis(c);
                                }
                                // If isOnline is false, this path never calls loadTimes, so the
                                // view receives no list from it.
                                if (isOnline) {
                                    getView().loadTimes(acMsg, acMsgStr, isOnline);
                                }
                            }
                        });
            } else {
                getView().refreshDevPermis("3");
                // Permission is set before loadTimes, so the list is drawn after the permission is
                // already known.
                getView().loadTimes(acMsg, acMsgStr, isOnline);
            }
        }
    }

    /**
     * Saves one schedule after an online check. Offline, refreshTime is called with false and
     * nothing is sent; a failed check counts as online and the save is attempted.
     */
    @Override
    public void addTiems(DeviceChile mDeviceChile, DeviceTime mDeviceTime, int position) {
        //判断在线
        boxDevOnline(Long.valueOf(mDeviceChile.getDeviceId()), mDeviceChile.getPhysicalDeviceId(),
                new PayloadCallback<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            addTiems1(mDeviceChile, mDeviceTime, position, aBoolean);
                        } else {
                            getView().refreshTime(mDeviceTime, position, aBoolean);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        addTiems1(mDeviceChile, mDeviceTime, position, true);
                    }
                });
    }

    /**
     * Sends one schedule to the server and calls refreshTime on success. On failure it hides the
     * loading indicator and shows a toast starting with "设置失败：" followed by the error text, and
     * leaves the item unchanged.
     */
    public void addTiems1(DeviceChile mDeviceChile, DeviceTime mDeviceTime, int position, boolean isOnline) {
        // Subdomain 6973 schedules are sent as start and end hour and minute under string-typed
        // keys. All other devices send the full row, covering task type, cycle, control flag, time
        // stamp, hour, minute, week and day.
        if (mDeviceChile !=null && mDeviceChile.getSubDomainId()== 6973) {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
            maps.put("deviceId-String", String.valueOf(mDeviceChile.getDeviceId()));
            maps.put("startHour-String", String.valueOf(mDeviceTime.getStartHour()));
            maps.put("startMinute-String", String.valueOf(mDeviceTime.getStartMinute()));
            maps.put("endHour-String", String.valueOf(mDeviceTime.getEndHour()));
            maps.put("endMinute-String", String.valueOf(mDeviceTime.getEndMinute()));
            mApiManager.SkInstallAddTime(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    getView().refreshTime(mDeviceTime, position, isOnline);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().dismissLoading();
                    getView().showToast("设置失败：" + s);
                }
            });
        } else {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
            // The else branch dereferences mDeviceChile with no null check; only the 6973 test
            // above guards against null.
            maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
            maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
            maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
            maps.put("rowId-Long", String.valueOf(mDeviceTime.getRowId()));
            maps.put("taskType-Long", String.valueOf(mDeviceTime.getTaskType()));
            maps.put("cycleType-Long", String.valueOf(mDeviceTime.getCycle()));
            maps.put("isControl-Long", String.valueOf(mDeviceTime.getIscontrol()));
            maps.put("timeStamp-Long", String.valueOf(mDeviceTime.getTimeStamp()));
            maps.put("hour-Long", String.valueOf(mDeviceTime.getHour()));
            maps.put("minute-Long", String.valueOf(mDeviceTime.getMinute()));
            maps.put("week-String", String.valueOf(mDeviceTime.getWeek()));
            maps.put("day-String", String.valueOf(mDeviceTime.getDay()));
            mApiManager.installAddTime(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    getView().refreshTime(mDeviceTime, position, isOnline);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().dismissLoading();
                    getView().showToast("设置失败：" + s);
                }
            });
        }
    }

    /**
     * Turns a schedule on. When the device is online, or the check fails, it calibrates the box
     * time stamp first and then sends isControl 1 whatever the calibration result. When offline it
     * reports the switch as off.
     */
    @Override
    public void openTime(DeviceChile mDeviceChile, DeviceTime mDeviceTime, BoxDevice mBoxDevice, int position) {
        boxDevOnline(Long.valueOf(mDeviceChile.getDeviceId()), mDeviceChile.getPhysicalDeviceId(),
                new PayloadCallback<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            installCalibrationTimeStamp(mDeviceChile, mDeviceTime, mBoxDevice, position,
                                    aBoolean, new UDSCallback<String, String>() {
                                        @Override
                                        public void success(String acMsg, String acMsgStr) {
                                            openOrCloseTime(mDeviceChile, mDeviceTime, 1, position, aBoolean);
                                        }

                                        @Override
                                        public void error(String s, String eStr) {
                                            openOrCloseTime(mDeviceChile, mDeviceTime, 1, position, aBoolean);
                                        }
                                    });
                        } else {
                            // Sending false puts the switch back in its off state, because nothing
                            // was sent to the device.
                            getView().openOrClose(false, position, aBoolean);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        installCalibrationTimeStamp(mDeviceChile, mDeviceTime, mBoxDevice, position,
                                true, new UDSCallback<String, String>() {
                                    @Override
                                    public void success(String acMsg, String acMsgStr) {
                                        openOrCloseTime(mDeviceChile, mDeviceTime, 1, position, true);
                                    }

                                    @Override
                                    public void error(String s, String eStr) {
                                        openOrCloseTime(mDeviceChile, mDeviceTime, 1, position, true);
                                    }
                        });
                    }
                });
    }

    /**
     * Only mBoxDevice is read, for its device id and cycle, so it must be non-null. The caller's
     * callback receives the calibration result directly.
     */
    public void installCalibrationTimeStamp(DeviceChile mDeviceChile, DeviceTime mDeviceTime,
                                            BoxDevice mBoxDevice, int position, boolean isOnline,
                                            UDSCallback<String, String> callback) {
        //首先调用校准时间戳接口，校准时间戳
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("cycle-Long", String.valueOf(mBoxDevice.getCycle()));
        mApiManager.installCalibrationTimeStamp(maps, callback);
    }

    /**
     * Mirror of openTime that sends isControl 0. When the device is offline the view is given
     * true, which leaves the switch shown as on.
     */
    @Override
    public void closeTiem(DeviceChile mDeviceChile, DeviceTime mDeviceTime, BoxDevice mBoxDevice, int position) {
        boxDevOnline(Long.valueOf(mDeviceChile.getDeviceId()), mDeviceChile.getPhysicalDeviceId(),
                new PayloadCallback<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            installCalibrationTimeStamp(mDeviceChile, mDeviceTime, mBoxDevice, position,
                                    aBoolean, new UDSCallback<String, String>() {
                                        @Override
                                        public void success(String acMsg, String acMsgStr) {
                                            openOrCloseTime(mDeviceChile, mDeviceTime, 0, position, aBoolean);
                                        }

                                        @Override
                                        public void error(String s, String eStr) {
                                            openOrCloseTime(mDeviceChile, mDeviceTime, 0, position, aBoolean);
                                        }
                                    });
                        } else {
                            getView().openOrClose(true, position, aBoolean);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        installCalibrationTimeStamp(mDeviceChile, mDeviceTime, mBoxDevice, position,
                                true, new UDSCallback<String, String>() {
                                    @Override
                                    public void success(String acMsg, String acMsgStr) {
                                        openOrCloseTime(mDeviceChile, mDeviceTime, 0, position, true);
                                    }

                                    @Override
                                    public void error(String s, String eStr) {
                                        openOrCloseTime(mDeviceChile, mDeviceTime, 0, position, true);
                                    }
                        });
                    }
                });
    }


    /**
     * Supplies the model instance the base presenter holds; it returns a new DevTimeModel on each
     * call.
     */
    @Override
    protected DevTimeFContract.model createModule() {
        return new DevTimeModel();
    }

    /**
     * Re-sends the whole schedule row with isControl replaced by close0rOpen (0 off, 1 on) through
     * the same endpoint that adds schedules.
     */
    private void openOrCloseTime(DeviceChile mDeviceChile, DeviceTime mDeviceTime,
                                 final int close0rOpen, final int position, final boolean isOnline) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("rowId-Long", String.valueOf(mDeviceTime.getRowId()));
        maps.put("taskType-Long", String.valueOf(mDeviceTime.getTaskType()));
        maps.put("cycleType-Long", String.valueOf(mDeviceTime.getCycle()));
        // Only this field differs from the stored row; rowId keeps the request aimed at the
        // existing entry.
        maps.put("isControl-Long", String.valueOf(close0rOpen));
        maps.put("timeStamp-Long", String.valueOf(mDeviceTime.getTimeStamp()));
        maps.put("hour-Long", String.valueOf(mDeviceTime.getHour()));
        maps.put("minute-Long", String.valueOf(mDeviceTime.getMinute()));
        maps.put("week-String", String.valueOf(mDeviceTime.getWeek()));
        maps.put("day-String", String.valueOf(mDeviceTime.getDay()));
        mApiManager.installAddTime(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                // On success the view shows the requested state. For example, close0rOpen 0 leads
                // to openOrClose(false).
                if (close0rOpen == 0) {
                    getView().openOrClose(false, position, isOnline);
                } else {
                    getView().openOrClose(true, position, isOnline);
                }
            }

            @Override
            public void error(String s, String eStr) {
                // On failure the view is handed the opposite of the request, returning the switch
                // to its previous state. For example, a failed close leads to openOrClose(true).
                if (close0rOpen == 0) {
                    getView().openOrClose(true, position, isOnline);
                } else {
                    getView().openOrClose(false, position, isOnline);
                }
            }
        });
    }
}
