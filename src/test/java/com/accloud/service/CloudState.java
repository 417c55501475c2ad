package com.accloud.service;

import org.json.JSONException;

/** Test helper: changes the cloud stand-in's state the way a box would by itself. */
public final class CloudState {
    private CloudState() {
    }

    public static void setOnline(long deviceId, boolean online) throws JSONException {
        ACCloud.box(deviceId).put("online", online);
    }

    /** Whether the box is off the cloud, waiting nearby for Wi-Fi credentials. */
    public static void setWaiting(long deviceId, boolean waiting) throws JSONException {
        ACCloud.box(deviceId).put("online", !waiting).put("waiting", waiting);
    }

    /** The account's password is changed from another phone; this phone's session keeps the old one. */
    public static void changePasswordElsewhere(String phone, String password) throws JSONException {
        ACCloud.account(phone).put("password", password);
    }
}
