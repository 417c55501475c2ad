// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Key-value object of the cloud (user profile, messages); toString gives its JSON text. */
public class ACObject {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object v = data.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public Map<String, Object> getObjectData() {
        return data;
    }

    @Override
    public String toString() {
        return new JSONObject(data).toString();
    }
}
