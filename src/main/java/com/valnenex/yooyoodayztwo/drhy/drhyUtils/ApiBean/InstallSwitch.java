/*
 * Sends a set-switch-status request and reads its reply in the same way as the other setter beans.
 * setParameter keeps the caller's map as it is, without copying it, stores the callback and then
 * calls cloud(). The static resolver gives back "code", or "errorCode" when "code" is absent.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置开关状态接口
 *
 */
public class InstallSwitch extends BaseApiBean<UDSBaseCallback> {
    /**
     * Both values are long, while the parameters travel as a String map, so a caller must turn
     * them into text, for example with String.valueOf, which gives "0" or "1".
     */
    public  static final long SWITCH_OFF=0;
    public  static final long SWITCH_ON=1;

    public InstallSwitch() {
        URL = "setSwitchStatus";
    }

    @Override
    public void setParameter(Map<String, String> map, UDSBaseCallback udsBaseCallback) {
        this.paras=map;
        this.callback=udsBaseCallback;
        cloud();
    }
    /**
     * The returned text can be a reply code or an exception message. A caller cannot tell them
     * apart except by content.
     */
    public static String resolver(String result){
        String URL_TAG = "setSwitchStatus";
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
                return e.toString();
            }

        }
    }
}
