// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import com.accloud.cloudservice.VoidCallback;

import org.json.JSONObject;

/** The cloud's feedback store; submissions are kept in memory with the sender's user id. */
public class ACFeedbackMgr {
    public void submitFeedback(final ACFeedback feedback, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            long userId = ACCloud.me().getLong("userId");
            if (feedback.fields.isEmpty()) {
                throw ACCloud.err(4501, "feedback content invalid");
            }
            return ACCloud.feedbacks.add(new JSONObject(feedback.fields).put("userId", userId));
        });
    }
}
