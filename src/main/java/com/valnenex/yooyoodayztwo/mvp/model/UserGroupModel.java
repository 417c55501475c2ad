/*
 * Keeps the feedback draft in three preference keys and submits it through the cloud feedback
 * manager. setUserGroupInfo stores the text, phone and screenshot path, and getUserGroupInfo
 * rebuilds a YYUserGroupInfo from them. User id and name therefore come back at their defaults,
 * and userName stays empty unless it is set again before submit. submit copies the description,
 * phone and user name into an ACFeedback, attaches the screenshot bytes when a path is present,
 * and relays success or the error code to the BaseCallBack.
 */
package com.valnenex.yooyoodayztwo.mvp.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACFeedback;
import com.accloud.service.ACFeedbackMgr;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IUserGroupModel;

import java.io.File;
import java.nio.file.Files;

/**
 * Feedback form: the draft is kept in preferences, submit sends it (with the screenshot) to the
 * cloud feedback service.
 */
public class UserGroupModel implements IUserGroupModel {
    private Activity activity;

    public UserGroupModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public YYUserGroupInfo getUserGroupInfo() {
        YYUserGroupInfo info = new YYUserGroupInfo();
        // Missing keys read as empty strings, so a first visit shows a blank form.
        info.setGroupContext(PreferencesUtils.getString(activity, "feedback_context", ""));
        info.setContactPhone(PreferencesUtils.getString(activity, "feedback_phone", ""));
        info.setPath(PreferencesUtils.getString(activity, "feedback_path", ""));
        return info;
    }

    @Override
    public void setUserGroupInfo(YYUserGroupInfo info) {
        PreferencesUtils.putString(activity, "feedback_context", info.getGroupContext());
        PreferencesUtils.putString(activity, "feedback_phone", info.getContactPhone());
        PreferencesUtils.putString(activity, "feedback_path", info.getPath());
    }

    /**
     * A screenshot that cannot be read is left out; the text is still sent.
     */
    @Override
    public void submit(YYUserGroupInfo info, ACFeedbackMgr feedbackMgr, final BaseCallBack callBack) {
        ACFeedback feedback = new ACFeedback();
        feedback.addFeedback("description", info.getGroupContext());
        feedback.addFeedback("telephoneNumber", info.getContactPhone());
        feedback.addFeedback("userName", info.getUserName());
        if (!TextUtils.isEmpty(info.getPath())) {
            try {
                // The whole file is read into memory before it is attached.
                feedback.addFeedbackPicture("pictures", Files.readAllBytes(new File(info.getPath()).toPath()));
            } catch (Exception e) {
                Log.e("意见反馈", "picture " + e.toString());
            }
        }
        feedbackMgr.submitFeedback(feedback, new VoidCallback() {
            @Override
            public void success() {
                callBack.onSuccess();
            }

            @Override
            public void error(ACException e) {
                // The callback receives the service's numeric error code, not a message.
                callBack.onFailure(e.getErrorCode());
            }
        });
    }
}
