/*
 * Mutable record of a host's total energy, signal, network mode and online flag, with a toString
 * that lists all four.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

/**
 * 主机总电量 (0.1kW·h), 信号强度, 联网方式和在线状态 (0 在线).
 */
public class TotalEleInfo {
    private long ele;
    private long wifi;
    private int netmode;
    private long online;

    public TotalEleInfo() {
    }

    /**
     * This constructor leaves online at 0, the value that marks the host as online.
     */
    public TotalEleInfo(long ele, long wifi, int netmode) {
        this.ele = ele;
        this.wifi = wifi;
        this.netmode = netmode;
    }

    public long getEle() {
        return ele;
    }

    public void setEle(long ele) {
        this.ele = ele;
    }

    public long getWifi() {
        return wifi;
    }

    public void setWifi(long wifi) {
        this.wifi = wifi;
    }

    public int getNetmode() {
        return netmode;
    }

    public void setNetmode(int netmode) {
        this.netmode = netmode;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }

    @Override
    public String toString() {
        // Prints raw values, so ele appears in 0.1 kW·h units; for example, 125 stands for 12.5
        // kW·h.
        return "TotalEleInfo{ele=" + ele + ", wifi=" + wifi + ", netmode=" + netmode + ", online=" + online + "}";
    }
}
