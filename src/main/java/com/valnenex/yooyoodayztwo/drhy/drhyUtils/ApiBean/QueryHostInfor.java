/*
 * Sets URL to "getDeviceInfo", passes parameters and callback to the inherited cloud() call, and
 * builds a HostInfor from the reply's stateInfo object. resolver copies four fields as strings and
 * takes the physical device id from the given BoxDevice rather than from the reply.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryHostInfor extends BaseApiBean<UDSBaseCallback>
{

    public QueryHostInfor()
    {
        URL = "getDeviceInfo";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    public static HostInfor resolver(String para, BoxDevice boxDevices)
    {
        final String URL_TAG = "getDeviceInfo";
        HostInfor mHostInfor = new HostInfor();
        try
        {
            JSONObject jsonObject1 = new JSONObject(para).getJSONObject("stateInfo");
            // String.valueOf keeps numbers as text, so cycle 30 becomes "30". Any missing key
            // jumps to the catch. Fields set before that point stay filled, the device id is never
            // copied, and online is set to false.
            mHostInfor.setCycle(String.valueOf(jsonObject1.get("cycle")));
            mHostInfor.setSocketType(String.valueOf(jsonObject1.get("socketType")));
            mHostInfor.setVersion(String.valueOf(jsonObject1.get("version")));
            mHostInfor.setWifi(String.valueOf(jsonObject1.get("wifi")));
            mHostInfor.setPhysicalDeviceId(boxDevices.getPhysicalDeviceId());
            mHostInfor.setOnLine(true);
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            mHostInfor.setOnLine(false);
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mHostInfor;
    }
}
