package com.accloud.service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Test helper: the cloud stand-in's live record of a box and its lines, to read or change as the box would. */
public final class LineData {
    private LineData() {
    }

    public static JSONObject box(long deviceId) throws JSONException {
        return ACCloud.box(deviceId);
    }

    public static JSONObject line(long deviceId, long lineId) throws JSONException {
        JSONArray lines = ACCloud.box(deviceId).getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).getLong("lineId") == lineId) {
                return lines.getJSONObject(i);
            }
        }
        throw new AssertionError("no line " + lineId + " in box " + deviceId);
    }
}
