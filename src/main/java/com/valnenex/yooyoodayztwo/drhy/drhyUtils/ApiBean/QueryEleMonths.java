/*
 * Sets URL to "getEleMonth", passes parameters and callback to the inherited cloud() call, and
 * turns a reply into 31 daily floats read from stateInfo keys "01" to "31". setParameter assigns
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

public class QueryEleMonths extends BaseApiBean<UDSBaseCallback>
{
    public QueryEleMonths()
    {
        URL = "getEleMonth";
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
        final String URL_TAG = "getEleMonth";
        List<Float> monthFloat = new ArrayList<>();
        try
        {
            JSONObject jsonArray = new JSONObject(para).getJSONObject("stateInfo");
            // The loop always asks for 31 keys, so a reply for a shorter month still has to carry
            // them all. If "29" is absent, the catch returns the 28 values read so far.
            for (int i = 0; i < 31; i++)
            {
                monthFloat.add(Float.valueOf(String.valueOf(jsonArray.get(i + 1 <= 9 ? "0" + (i + 1) : (i + 1) + ""))));
            }
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return monthFloat;
    }
}
