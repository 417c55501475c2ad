/*
 * Result of a device scan, built only through its constructors. The three-argument form leaves
 * name empty, and the four-argument form chains to it before setting name.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

/**
 * 配网时找到的设备: state 0 可以绑定, 1 已被绑定 (name 为已绑定的名称).
 */
public class YYCanBindDevice {
    /**
     * Public and non-final, unlike the other fields, so callers can read or replace it without the
     * getter.
     */
    public String physicalDeviceId;
    private int state;
    private long subDomainId;
    private String name = "";

    public YYCanBindDevice(int state, String physicalDeviceId, long subDomainId) {
        this.state = state;
        this.physicalDeviceId = physicalDeviceId;
        this.subDomainId = subDomainId;
    }

    public YYCanBindDevice(int state, String physicalDeviceId, long subDomainId, String name) {
        this(state, physicalDeviceId, subDomainId);
        this.name = name;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public int getState() {
        return state;
    }

    public long getSubDomainId() {
        return subDomainId;
    }

    public String getName() {
        return name;
    }
}
