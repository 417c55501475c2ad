package com.valnenex.yooyoodayztwo.mvp.bean;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;

/**
 * 旧界面的定时任务, 字段与 DeviceTime 相同.
 */
public class DeviceTimerBean extends DeviceTime {
}
