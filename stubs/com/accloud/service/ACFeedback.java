// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import java.util.LinkedHashMap;
import java.util.Map;

/** A feedback form: named fields and pictures sent to the cloud's feedback store. */
public class ACFeedback {
    final Map<String, Object> fields = new LinkedHashMap<>();

    public void addFeedback(String key, Object value) {
        fields.put(key, value);
    }

    public void addFeedbackPicture(String key, byte[] picture) {
        fields.put(key, picture);
    }
}
