/*
 * Sends a setDeviceEleLeak request and turns its JSON reply into a code string.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallLeakTest extends BaseApiBean<UDSBaseCallback>{

    public InstallLeakTest(){URL="setDeviceEleLeak";}
 @Override
  public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
      this.paras = paras;
      this.callback=callback;
      cloud();
   }
/**
 * Yields "code", else "errorCode", else the first JSONException's text; e.g. {"code":"0"} gives
 * "0".
 */
public static String resolver(String callback)
{
    String URL_TAG="setDeviceEleLeak";
    String code="";
    try {
        JSONObject jsonObject=new JSONObject(callback);
        // Logs the whole reply text on every successful parse.
        Log.d("UDS接口解析",URL_TAG+"---成功："+callback);
        code=jsonObject.getString("code");
    } catch (JSONException e) {
        e.printStackTrace();
        Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
        try {
            JSONObject jsonObject=new JSONObject(callback);
            // Parses again, so this can only succeed when the text is JSON without "code".
            code=jsonObject.getString("errorCode");
        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e("UDS接口解析",URL_TAG+"---ex="+ex.toString());
            return e.toString();
        }
    }
    return code;
 }
}
