/*
 * Immutable value holder for one line under a host: id, type and work state are fixed at
 * construction and only read back through getters.
 */
package com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean;

/**
 * 主机下的子设备(线路): 编号, 类型, 工作状态.
 */
public class SubDevice {
    private int subDevId;
    private int subDevType;
    private int subDevWorkState;

    public SubDevice(int subDevId, int subDevType, int subDevWorkState) {
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        this.subDevWorkState = subDevWorkState;
    }

    public int getSubDevId() {
        return subDevId;
    }

    public int getSubDevType() {
        return subDevType;
    }

    public int getSubDevWorkState() {
        return subDevWorkState;
    }
}
