/*
 * Holds one line's switch, lock and remote-lock states with its name, keyed by host id, device
 * type and line number.
 */
package com.valnenex.yooyoodayztwo.entitys;

import java.io.Serializable;

/**
 * 一条线路的开关状态 (合闸/锁定/远程锁定), 按设备类型和线路号排序.
 */
public class DeviceSwitchStateAll implements Serializable, Comparable<DeviceSwitchStateAll> {
    private long deviceId;
    private int deviceType;
    private int lineId;
    private String lineName = "";
    /**
     * Starts at 0, tripped, until a setter call.
     */
    private int switchState;//1合闸 0跳闸
    private int lockState;
    private int remotelockState;

    /**
     * The three identity fields are set only here.
     */
    public DeviceSwitchStateAll(long deviceId, int deviceType, int lineId) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.lineId = lineId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public int getRemotelockState() {
        return remotelockState;
    }

    public void setRemotelockState(int remotelockState) {
        this.remotelockState = remotelockState;
    }

    @Override
    public int compareTo(DeviceSwitchStateAll o) {
        if (deviceType != o.deviceType) {
            return deviceType - o.deviceType;
        }
        return lineId - o.lineId;
    }
}
