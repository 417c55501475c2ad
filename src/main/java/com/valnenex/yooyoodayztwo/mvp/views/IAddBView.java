package com.valnenex.yooyoodayztwo.mvp.views;

import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;

import java.util.List;

/**
 * View of the legacy Wi-Fi pairing page.
 */
public interface IAddBView {
    void show(int code);

    /**
     * Boxes found by one pairing round (may be empty).
     */
    void initDevices(List<YYCanBindDevice> devices);

    /**
     * Wi-Fi name (SSID).
     */
    String getName();

    void setName(String name);

    String getPassword();
}
