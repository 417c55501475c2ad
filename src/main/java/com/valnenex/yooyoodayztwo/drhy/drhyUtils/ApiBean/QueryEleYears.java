/*
 * Sets URL to "getEleYear", passes parameters and callback to the inherited cloud() call, and
 * turns a reply into 12 monthly floats read from stateInfo keys "01" to "12". setParameter assigns
 * both fields before cloud() runs.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryEleYears extends BaseApiBean<UDSBaseCallback>
{
    public QueryEleYears()
    {
        URL = "getEleYear";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    public static List<Float> resolver(String para)
    {
        final String URL_TAG = "getEleYear";
        List<Float> yearFloat = new ArrayList<>();
        try
        {
            JSONObject jsonArray = new JSONObject(para).getJSONObject("stateInfo");
            for (int i = 0; i < 12; i++)
            {
                // i=8 yields key "09" and i=9 yields "10". On a JSONException the returned list
                // holds only the months before the failing key. A non-numeric value raises a
                // NumberFormatException that is not caught here.
                yearFloat.add(Float.valueOf(String.valueOf(jsonArray.get(i + 1 <= 9 ? "0" + (i + 1) : (i + 1) + ""))));
            }
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return yearFloat;
    }
}
