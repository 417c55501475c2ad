/*
 * Sets URL to "getTotalEle", passes parameters and callback to the inherited cloud() call, and
 * writes the reply's total energy and its type onto a BoxDevice. resolver changes the passed
 * device in place and returns that same object.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryHostTotalEle extends BaseApiBean<UDSBaseCallback>
{

    public QueryHostTotalEle()
    {
        URL = "getTotalEle";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    public static BoxDevice resolver(String para, BoxDevice boxDevice)
    {
        final String URL_TAG = "getTotalEle";
        try
        {
            JSONObject jsonObject1 = new JSONObject(para).getJSONObject("stateInfo");
            // Both values are read before either setter runs, so a missing "type" key leaves the
            // device unchanged rather than half updated.
            String totalEle = String.valueOf(jsonObject1.get("totalEle"));
            String totalEleType = String.valueOf(jsonObject1.get("type"));
            // Numbers are stored as their text, so 12.5 becomes "12.5".
            boxDevice.setTotalEle(totalEle);
            boxDevice.setTotalEleType(totalEleType);
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return boxDevice;
    }
}
