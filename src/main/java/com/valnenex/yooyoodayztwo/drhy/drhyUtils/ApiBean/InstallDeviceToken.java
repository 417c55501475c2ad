/*
 * Sends a getDeviceTokenMCCB request routed to HandleServiceMCCB and turns the reply into a code
 * string.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallDeviceToken extends BaseApiBean<UDSBaseCallback> {

    public static final long SWITCH_ON=1;
    public static final long SWITCH_OFF=0;
    public InstallDeviceToken()
    {
        URL="getDeviceTokenMCCB";
    }
    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        // Adds the SubDomainId entry 6973 to the caller's map, which must accept puts; cloud1
        // reads it into type instead of sending it.
        paras.put(paraSubDomainId,String.valueOf(6973L));
        this.paras=paras;
        this.callback=callback;
        cloud();
    }
 /**
  * Same fallback as the other beans: "code", then "errorCode", then the first exception's text.
  */
 public   static String resolver(String callback)
 {
     String URL_TAG="getDeviceTokenMCCB";
     HostInfor hostInfor=new HostInfor();
     String code="";
     try {
         JSONObject jsonObject=new JSONObject(callback);
         Log.d("UDS接口解析",URL_TAG+"---成功");
         code=jsonObject.getString("code");
     } catch (JSONException e) {
         e.printStackTrace();
         Log.e("UDS接口解析",URL_TAG+"---e="+e.toString());
         try {
             // Reached both for non-JSON text and for JSON lacking "code"; only the second can
             // succeed.
             JSONObject jsonObject=new JSONObject(callback);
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
