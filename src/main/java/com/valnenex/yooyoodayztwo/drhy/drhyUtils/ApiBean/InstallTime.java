/*
 * Sends a set-device-timer request and reads back its result code. The constructor fixes URL, and
 * setParameter stores the map and callback and then calls cloud(). The static resolver works only
 * on the reply text.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置设备定时接口
 *
 */
public class InstallTime extends BaseApiBean<UDSBaseCallback> {
    public InstallTime() {
        URL = "setDeviceTimer";
    }

    @Override
    public void setParameter(Map<String, String> map, UDSBaseCallback udsBaseCallback) {
        this.paras = map;
        this.callback = udsBaseCallback;
        cloud();
    }

    /**
     * When the reply is not JSON at all, both parses fail, and the message of the first exception
     * is returned in place of a code.
     */
    public static String resolver(String result) {
        String URL_TAG = "setDeviceTimer";
        HostInfor mmHostInfor = new HostInfor();
        try {
            // A present "code" wins. "errorCode" is read only after getString("code") has thrown,
            // for example when the key is missing.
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
