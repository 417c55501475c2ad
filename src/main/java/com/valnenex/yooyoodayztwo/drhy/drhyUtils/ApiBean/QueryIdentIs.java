/*
 * Sets URL to "getIdentIs", passes parameters and callback to the inherited cloud() call, and
 * reduces the reply to one string built from the first element of the stateInfo array.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryIdentIs extends BaseApiBean<UDSBaseCallback>
{
    public QueryIdentIs()
    {
        URL = "getIdentIs";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    public static String resolver(String para)
    {
        final String URL_TAG = "getIdentIs";
        String totalEle = "";
        try
        {
            JSONArray jsonObject1 = new JSONObject(para).getJSONArray("stateInfo");
            // An empty array skips this block, and the method returns "".
            if(jsonObject1!=null&&jsonObject1.length()>0) {
                JSONObject mJsonObject = jsonObject1.getJSONObject(0);
              totalEle = mJsonObject.getString("diancilu");
              // dianpinche comes before diancilu in the result, so values "1" and "0" give "10".
              totalEle = mJsonObject.getString("dianpinche") + totalEle;
            }

            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            // Any JSONException replaces the result with "00", even one raised after diancilu was
            // already read.
            totalEle = "00";
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return totalEle;
    }

}
