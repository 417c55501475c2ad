/*
 * Asks for SIM information through a separate endpoint and extracts the ICC number in the same way
 * as QueryDeviceICCID. Before calling cloud(), setParameter adds a fixed "SubDomainId-Long" entry
 * to the caller's map. The static resolver keeps every second character of stateInfo.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询ICC号接口
 *
 *
 */
public class QueryDeviceICCIDMCCB extends BaseApiBean<UDSBaseCallback> {
    public QueryDeviceICCIDMCCB() {
        URL = "getSIMInfoMCCB";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        // This writes into the caller's own map, so the map must be mutable and will still contain
        // the entry after the call.
        paras.put("SubDomainId-Long",String.valueOf(6973));
        this.paras=paras;
        this.callback=udsBaseCallback;
        cloud();
    }
    /**
     * The characters at odd indexes of stateInfo are kept. If parsing fails, the result is an
     * empty string.
     */
    public static String resolver(String result){
        String URL_TAG = "getSIMInfoMCCB";
        String icc = "";
        try {
            JSONObject jsonObject=new JSONObject(result);
            String stateInfo =  jsonObject.getString("stateInfo");
            // 只取奇数位上的字符
            for(int i=0;i<stateInfo.length();i++){
                if(i%2==1){
                    icc=icc+stateInfo.substring(i,i+1);
                }
            }


            Log.d("UDS接口解析",URL_TAG+"---icc="+icc);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        }
        return icc;
    }
}
