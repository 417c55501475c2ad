/*
 * Sets URL to "getEleDay", hands the request parameters and callback to the inherited cloud()
 * call, and turns a reply into 24 hourly floats. setParameter assigns both inherited fields before
 * cloud() runs; resolver is static and needs only the reply text.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryEleDays extends BaseApiBean<UDSBaseCallback>
{
    public QueryEleDays()
    {
        URL = "getEleDay";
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
        final String URL_TAG = "getEleDay";
        List<Float> dayFloat = new ArrayList<>();
        try
        {
            JSONObject jsonArray = new JSONObject(para).getJSONObject("stateInfo");
            // Keys are two-digit hours "01".."24"
            for (int i = 0; i < 24; i++)
            {
                // Key padding works like this: i=0 gives "01" and i=9 gives "10". A missing key
                // ends the loop through the catch, so the list keeps only the earlier hours. A
                // non-numeric value throws NumberFormatException, which this catch does not
                // handle.
                dayFloat.add(Float.valueOf(String.valueOf(jsonArray.get(i + 1 <= 9 ? "0" + (i + 1) : (i + 1) + ""))));
            }
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return dayFloat;
    }

}
