package com.accloud.service;

import org.json.JSONException;

/** Test helper: changes the cloud stand-in's state the way a box would by itself. */
public final class CloudState {
    private CloudState() {
    }

    public static void setOnline(long deviceId, boolean online) throws JSONException {
        ACCloud.box(deviceId).put("online", online);
    }
}
