/*
 * Drives an electricity-usage screen for one child device. It opens a year-month picker, fetches
 * monthly and yearly consumption series through the API manager and hands them to the view, and it
 * looks up the host device record. Each query builds a string map of user, device and date fields,
 * and results reach the view through initTime, initMonth, initYear and initActivateTime. When the
 * stored last login type is 4, getMonth and getYear skip the network and give the view seeded
 * random series instead. initTime takes an activation time as the earliest pickable date, with the
 * current time as the latest.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import cn.addapp.pickers.picker.DatePicker;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterContract;
import com.valnenex.yooyoodayztwo.drhy.Model.ElectricityMeterModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ElectricityMeterPresenter extends BasePresenter<ElectricityMeterContract.model,
        ElectricityMeterContract.view> implements ElectricityMeterContract.presenter {
    @Override
    protected ElectricityMeterContract.model createModule() {
        // Supplies the model object that the BasePresenter generic parameters are bound to; this
        // presenter keeps no state of its own.
        return new ElectricityMeterModel();
    }

    //初始化日期选择
    @Override
    public void initTime(long activateTime) {
        // The year-month picker is bounded between activateTime and the current time, both read as
        // millisecond values.
        TimerTaskUtils.onYearDayPicker(getView().getMActivity(),activateTime, TimerTaskUtils.getCurrentTimeMillis(), new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                TimerTaskUtils.strToLong(TimerTaskUtils.strToStamp(year + "-" + month + "-1-"+ TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 1)+"-"+TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 0)));
                // The picker yields only a year and a month, so the view is always given day "1",
                // the first of the chosen month.
                getView().initTime(year,month,"1");
            }
        });
    }

    //加载日
    @Override
    public void getDay(DeviceChile mDeviceChile, String year, String month, String day) {
        // Every value goes in as a string, and each key names its field with a type tag after the
        // hyphen; the year, month and day stay the strings the caller passed in.
        Map<String, String> maps = new HashMap<>();
        // The user id comes from the application-wide preference "userid", read as a long and
        // turned into decimal text.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("gateWayMacAddr-String",String.valueOf(mDeviceChile.getPhysicalDeviceId()));
        maps.put("lineId-String", String.valueOf(mDeviceChile.getLineId()));
        maps.put("deviceType-String",String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("year-Long",String.valueOf(year));
        maps.put("month-Long",String.valueOf(month));
        maps.put("day-Long",String.valueOf(day));
        mApiManager.queryEleDays(maps, new UDSCallback<List<Float>, String>() {
            @Override
            public void success(List<Float> acMsg, String acMsgStr) {

            }

            @Override
            public void error(String code, String eStr) {

            }
        });
    }

    @Override
    public void getMonth(DeviceChile mDeviceChile, String year, String month, String day) {
        // Only a stored last login type of 4 takes the generated-data branch; any other value,
        // including the default 0 when none is saved, queries the server.
        if(PreferencesUtils.getInt(getView().getMContext(), Constants.LOGIN_TYPE_LAST, 0)!=4) {
            Map<String, String> maps = new HashMap<>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
            maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
            maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChile.getPhysicalDeviceId()));
            maps.put("lineId-String", String.valueOf(mDeviceChile.getLineId()));
            maps.put("deviceType-String", String.valueOf(mDeviceChile.getDeviceType()));
            maps.put("year-Long", String.valueOf(year));
            maps.put("month-Long", String.valueOf(month));
            maps.put("day-Long", String.valueOf(day));
            mApiManager.queryEleMonths(maps, new UDSCallback<List<Float>, String>() {
                @Override
                public void success(List<Float> acMsg, String acMsgStr) {
                    // The server's float list goes to initMonth unchanged; the error callback
                    // leaves the view uncalled.
                    getView().initMonth(acMsg);
                }

                @Override
                public void error(String code, String eStr) {

                }
            });
        }else {
            // The fixed seed of 7 makes the generated month the same on every call, so repeated
            // loads draw an identical chart.
            Random mrandom = new Random(7);
            List<Float> data = new ArrayList<>();
            // Exactly 31 values are produced, one per possible day, whatever the length of the
            // chosen month.
            for (int j = 0; j < 31; j++) {
                // nextFloat lies in [0,1) and nextInt(4) in 0..3, so each value falls in [3,7);
                // for example 0.5 plus 2 plus 3 gives 5.5.
                float tem = mrandom.nextFloat() + mrandom.nextInt(4) + 3;
                data.add(tem);
            }
            getView().initMonth(data);
        }
    }

    @Override
    public void getYear(DeviceChile mDeviceChile, String year, String month, String day) {
        // This uses the same login-type test as getMonth: type 4 gets generated data, and anything
        // else asks the server.
        if(PreferencesUtils.getInt(getView().getMContext(), Constants.LOGIN_TYPE_LAST, 0)!=4) {
            Map<String, String> maps = new HashMap<>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
            maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
            maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChile.getPhysicalDeviceId()));
            maps.put("lineId-String", String.valueOf(mDeviceChile.getLineId()));
            maps.put("deviceType-String", String.valueOf(mDeviceChile.getDeviceType()));
            maps.put("year-Long", String.valueOf(year));
            maps.put("month-Long", String.valueOf(month));
            maps.put("day-Long", String.valueOf(day));
            // On success the yearly list is passed straight to initYear; on error the view gets no
            // call.
            mApiManager.queryEleYears(maps, new UDSCallback<List<Float>, String>() {
                @Override
                public void success(List<Float> acMsg, String acMsgStr) {
                    getView().initYear(acMsg);
                }

                @Override
                public void error(String code, String eStr) {

                }
            });
        }else {
            // Seed 100 fixes the twelve generated values, so every call produces the same year
            // chart.
            Random mrandom = new Random(100);
            List<Float> data = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                // Each monthly value is nextFloat in [0,1) plus nextInt(80) in 0..79 plus 50,
                // giving [50,130); for example 0.25 plus 40 plus 50 yields 90.25.
                float tem = mrandom.nextFloat() + mrandom.nextInt(80) + 50;
                data.add(tem);
            }
            getView().initYear(data);
        }
    }

    @Override
    public void initActivateTime(String domain,String gatayMac) {
        // Looks up the host device by domain and gateway MAC. A successful ACDevice is handed to
        // the view and logged, while a failure is only logged and the view gets no call.
        mApiManager.getDeviceInfo(domain,gatayMac, new PayloadCallback<ACDevice>() {
            @Override
            public void success(ACDevice acDevice) {
                getView().initActivateTime(acDevice);
                Log.d("获取主机激活","acDevice="+acDevice.toString());
            }

            @Override
            public void error(ACException e) {
                Log.e("获取主机激活","e="+e.toString());
            }
        });
    }
}
