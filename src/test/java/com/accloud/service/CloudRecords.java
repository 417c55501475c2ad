package com.accloud.service;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Test helper: reads what the cloud stand-in has stored. */
public final class CloudRecords {
    private CloudRecords() {
    }

    /** The stored account with this phone, or null. */
    public static JSONObject account(String phone) throws JSONException {
        return ACCloud.account(phone);
    }

    public static List<JSONObject> feedbacks() {
        return ACCloud.feedbacks;
    }
}
