/*
 * Sends a set-remote-lock request through the base class and turns its reply into a result code.
 * The constructor sets URL, and setParameter stores the caller's map and callback in the inherited
 * fields before it calls cloud(). The static resolver is used on its own: it takes the raw reply
 * text and returns its "code" value, falling back to "errorCode".
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置远程锁接口
 *
 */
public class InstallRemoteLock extends BaseApiBean<UDSBaseCallback> {
    public InstallRemoteLock() {
        URL = "setRemoteLock";
    }

    @Override
    public void setParameter(Map<String, String> map, UDSBaseCallback udsBaseCallback) {
        this.paras = map;
        this.callback = udsBaseCallback;
        cloud();

    }

    /**
     * Returns the "code" value if there is one, otherwise "errorCode", otherwise the text of the
     * first exception. For example, {"errorCode":"500"} fails on "code", is parsed again and
     * returns "500".
     */
    public static String resolver(String result) {
        String URL_TAG = "setRemoteLock";
        HostInfor mmHostInfor = new HostInfor();
        try {
            JSONObject mjsonObject = new JSONObject(result);
            String code = mjsonObject.getString("code");
            Log.d("UDS接口解析", URL_TAG + "---成功");

            return code;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
            // 没有 code 时退回读取 errorCode
            try {
                JSONObject mjsonObject = new JSONObject(result);
                String errorCode = mjsonObject.getString("errorCode");
                return errorCode;
            } catch (JSONException e1) {
                e1.printStackTrace();
                Log.e("UDS接口解析", URL_TAG + "---ex=" + e1.toString());
                return e.toString();
            }

        }
    }
}
