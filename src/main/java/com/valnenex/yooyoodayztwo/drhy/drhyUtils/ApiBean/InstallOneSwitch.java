/*
 * Sends a setOneKeySwitchStatus request through BaseApiBean and reads the reply's result code.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallOneSwitch extends BaseApiBean<UDSBaseCallback> {
    public static final long SWITCH_ON=1;
    public static final long SWITCH_OFF=0;
    public InstallOneSwitch(){URL="setOneKeySwitchStatus";}
	@Override
	public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
		// Stores the caller's map as is; cloud1 iterates over it when the send starts.
		this.paras = paras;
        this.callback=callback;
        cloud();
	}


 /**
  * Three outcomes come back as strings: the "code" value, else the "errorCode" value, else the
  * first exception's text, so callers cannot tell them apart by type.
  */
 public   static String resolver(String callback)
 {
     String URL_TAG="setOneKeySwitchStatus";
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
             JSONObject jsonObject=new JSONObject(callback);
             code=jsonObject.getString("errorCode");
         } catch (JSONException ex) {
             ex.printStackTrace();
             Log.e("UDS接口解析",URL_TAG+"---ex="+ex.toString());
             // Returns e, the first failure, even though ex caused this branch.
             return e.toString();
         }
     }
     return code;

 }

}
