/*
 * Sends a set-total-electricity-mode request and reads its reply code. The constructor sets URL,
 * and setParameter stores the caller's map and callback and then calls cloud(). The static
 * resolver maps a reply to "code", or to "errorCode" when "code" is missing.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置总电模式接口
 *
 */
public class InstallTotalModel extends BaseApiBean<UDSBaseCallback> {
    public InstallTotalModel() {
        URL = "setTotalEleMode";
    }

    @Override
    public void setParameter(Map<String, String> map, UDSBaseCallback udsBaseCallback) {
        this.paras=map;
        this.callback=udsBaseCallback;
        cloud();
    }
    /**
     * There are three possible results: the "code" value, the "errorCode" value, or the message of
     * the first JSONException when neither key can be read.
     */
    public static String resolver(String result){
        String URL_TAG = "setTotalEleMode";
        HostInfor mmHostInfor =new HostInfor();
        try {
            JSONObject mjsonObject = new JSONObject(result);
            String code = mjsonObject.getString("code");
            Log.d("UDS接口解析",URL_TAG+"---成功");
            return code;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
            // 没有 code 时退回读取 errorCode
            try {
                JSONObject mjsonObject = new JSONObject(result);
                String errorCode = mjsonObject.getString("errorCode");
                return errorCode;
            } catch (JSONException e1) {
                e1.printStackTrace();
                Log.e("UDS接口解析",URL_TAG+"---ex="+e1.toString());
                // The first exception, e, is returned rather than e1, so the text names the
                // failure to read "code".
                return e.toString();
            }

        }
    }
}
