// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** One user bound to a box; user type 1 is the box's administrator (owner), 0 a shared user. */
public class ACDeviceUser {
    private final long userId;
    private final long deviceId;
    private final long userType;
    private final String name;
    private final String phone;
    private final ACObject profile;

    ACDeviceUser(long userId, long deviceId, long userType, String name, String phone, ACObject profile) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.userType = userType;
        this.name = name;
        this.phone = phone;
        this.profile = profile;
    }

    public long getUserId() {
        return userId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public ACObject getProfile() {
        return profile;
    }
}
