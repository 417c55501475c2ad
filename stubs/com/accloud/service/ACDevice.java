// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import org.json.JSONObject;

/** Cloud record of a box: network address, firmware versions, activation and location. */
public class ACDevice {
    private final JSONObject info;

    ACDevice(JSONObject info) {
        this.info = info;
    }

    public String getIp() {
        return info.optString("ip");
    }

    public String getDeviceVersion() {
        return info.optString("deviceVersion");
    }

    public String getModuleVersion() {
        return info.optString("moduleVersion");
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getActiveTime() {
        return info.optString("activeTime");
    }

    public String getLastOnlineTime() {
        return info.optString("lastOnlineTime");
    }

    public String getCountry() {
        return info.optString("country");
    }

    public String getProvince() {
        return info.optString("province");
    }

    public String getCity() {
        return info.optString("city");
    }

    @Override
    public String toString() {
        return "ACDevice" + info;
    }
}
