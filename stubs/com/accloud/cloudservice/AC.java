// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.cloudservice;

import android.content.Context;

import com.accloud.service.ACAccountMgr;
import com.accloud.service.ACBindMgr;
import com.accloud.service.ACClassDataMgr;
import com.accloud.service.ACCloud;
import com.accloud.service.ACFeedbackMgr;
import com.accloud.service.ACFileMgr;
import com.accloud.service.ACMsg;
import com.accloud.service.ACUds;

/** Entry point of the SDK: init, the managers and the cloud service gateway of the boxes. */
public class AC {
    /** Seconds a Wi-Fi provisioning may take. */
    public static final int DEVICE_ACTIVATOR_DEFAULT_TIMEOUT = 60;
    private static final ACAccountMgr ACCOUNT_MGR = new ACAccountMgr();
    private static final ACBindMgr BIND_MGR = new ACBindMgr();
    private static final ACFileMgr FILE_MGR = new ACFileMgr();
    private static final ACFeedbackMgr FEEDBACK_MGR = new ACFeedbackMgr();
    private static ACClassDataMgr classDataMgr = new ACClassDataMgr();

    /** Loads the cloud's state from the seed again (signed out, no subscriptions). */
    public static void init(Context context, String majorDomain, long majorDomainId) {
        ACCloud.load(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        classDataMgr = new ACClassDataMgr();
    }

    public static void init(Context context, String majorDomain, long majorDomainId, int mode) {
        init(context, majorDomain, majorDomainId);
    }

    public static ACAccountMgr accountMgr() {
        return ACCOUNT_MGR;
    }

    public static ACBindMgr bindMgr() {
        return BIND_MGR;
    }

    public static ACClassDataMgr classDataMgr() {
        return classDataMgr;
    }

    public static ACFileMgr fileMgr() {
        return FILE_MGR;
    }

    public static ACFeedbackMgr feedbackMgr() {
        return FEEDBACK_MGR;
    }

    public static ACDeviceActivator deviceActivator(int deviceType) {
        return new ACDeviceActivator();
    }

    /** Calls a method (req's name) of a cloud service of the boxes; the reply's toString is its JSON. */
    public static void sendToService(String serviceName, int serviceVersion, ACMsg req, PayloadCallback<ACMsg> callback) {
        ACUds.send(serviceName, req, callback);
    }
}
