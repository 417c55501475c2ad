/*
 * Asks for a device's SIM information and pulls the ICC number out of the reply's stateInfo
 * string. setParameter stores the map and callback and then calls cloud(). The static resolver
 * builds the number from every second character of that string.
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
 */
public class QueryDeviceICCID extends BaseApiBean<UDSBaseCallback> {
    public QueryDeviceICCID() {
        URL = "getSIMInfo";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback udsBaseCallback) {
        this.paras=paras;
        this.callback=udsBaseCallback;
        cloud();
    }
    /**
     * Returns an empty string when the reply cannot be parsed or stateInfo is missing.
     */
    public static String resolver(String result){
        String URL_TAG = "getSIMInfo";
        String totalEle = "";
        try {
            JSONObject mjsonObject = new JSONObject(result);
            String stateInfo =  mjsonObject.getString("stateInfo");

            // 只取奇数位上的字符
            String icc="";
            // Only characters at odd indexes (1, 3, 5 and so on) are kept, so "a1b2c3" gives
            // "123". An empty or one-character stateInfo gives "".
            for(int i=0;i<stateInfo.length();i++){
                if(i%2==1){
                    icc=icc+stateInfo.substring(i,i+1);
                }
            }
            totalEle=icc;
            Log.d("UDS接口解析",URL_TAG+"---icc="+icc);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        }
        return totalEle;
    }
}
