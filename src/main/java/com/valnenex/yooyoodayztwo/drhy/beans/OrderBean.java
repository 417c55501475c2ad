/*
 * Serializable bag of strings for a 4G data-card top-up order, so the whole object can be put into
 * an Intent as one extra. Nothing is validated or converted here, including the price.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import java.io.Serializable;

/**
 * 4G流量卡充值订单, 经 Intent 传给充值界面.
 */
public class OrderBean implements Serializable {
    private String iccid;
    private String token;
    private String phone;
    /**
     * The price is kept as text in fen, so anyone doing arithmetic or formatting must parse it
     * first; "1000" means 1000 fen, which is 10.00 in the main unit.
     */
    private String price;//分
    private String remark;
    private String deviceId;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
