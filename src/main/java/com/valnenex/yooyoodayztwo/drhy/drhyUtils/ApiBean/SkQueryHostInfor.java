/*
 * Prepares the getDeviceInfoMCCB call and parses its reply into a HostInfor holding cycle,
 * socketType, version and wifi from stateInfo. setParameter adds the fixed SubDomainId-Long entry,
 * stores the map and callback, and calls the inherited cloud(). The static resolver is applied to
 * the reply text separately.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkQueryHostInfor extends BaseApiBean<UDSBaseCallback> {

    public SkQueryHostInfor() {
        super();
        URL = "getDeviceInfoMCCB";
    }


    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback = callback;
        cloud();
    }


    /**
     * 接口解析：
     */
    public static HostInfor resolver(String para,BoxDevice boxDevices) {
        String URL_TAG = "getDeviceInfoMCCB";
        HostInfor mHostInfor = new HostInfor();
        try {
            JSONObject jsonObject = new JSONObject(para);
            JSONObject jsonObject1 = jsonObject.getJSONObject("stateInfo");
            // onLine becomes true only after all four keys and the physical id have been set. Any
            // JSONException sets it false, so the flag shows whether the reply parsed fully, while
            // fields read before the failure stay filled.
            mHostInfor.setCycle(String.valueOf(jsonObject1.get("cycle")));
            mHostInfor.setSocketType(String.valueOf(jsonObject1.get("socketType")));
            mHostInfor.setVersion(String.valueOf(jsonObject1.get("version")));
            mHostInfor.setWifi(String.valueOf(jsonObject1.get("wifi")));
            mHostInfor.setPhysicalDeviceId(boxDevices.getPhysicalDeviceId());
            mHostInfor.setOnLine(true);
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            mHostInfor.setOnLine(false);
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mHostInfor;
    }

}
