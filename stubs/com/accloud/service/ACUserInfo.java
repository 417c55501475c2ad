// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** The signed-in account as the cloud reports it. */
public class ACUserInfo {
    private final long userId;
    private final String name;
    private final String phone;

    ACUserInfo(long userId, String name, String phone) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "ACUserInfo{userId=" + userId + ", name=" + name + ", phone=" + phone + "}";
    }
}
