/*
 * getDeviceNo returns the live device-type list for 0 and the line-id list for any other value;
 * callers add to both so the indexes stay paired.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务选中的线路: getDeviceNo(0) 为设备类型, getDeviceNo(1) 为同一下标的线路号.
 */
public class YYTime {
    private final List<Long> deviceTypes = new ArrayList<>();
    private final List<Long> lineIds = new ArrayList<>();

    public List<Long> getDeviceNo(int which) {
        return which == 0 ? deviceTypes : lineIds;
    }
}
