/*
 * Sets URL to "getTotalEleMode", passes parameters and callback to the inherited cloud() call, and
 * turns the reply into TotalModel entries that hold a device type and a line id. Unlike the other
 * resolvers here, it reads an ACMsg. It takes stateInfo from the message's object data and parses
 * that value's text again as a JSON array.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.accloud.service.ACMsg;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryHostTotalEleMode extends BaseApiBean<UDSBaseCallback>
{
    public QueryHostTotalEleMode()
    {
        URL = "getTotalEleMode";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    public static List<TotalModel> resolver(ACMsg para)
    {
        final String URL_TAG = "getTotalEleMode";
        List<TotalModel> mTotalModels = new ArrayList<>();
        Map<String, Object> map = para.getObjectData();
        map.get("stateInfo");

        try
        {
            // If map.get returns null for stateInfo, toString() throws NullPointerException, which
            // is not caught. A JSONException part way through the array returns the entries built
            // so far.
            JSONArray jsonArray = new JSONArray(map.get("stateInfo").toString());
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObjec = jsonArray.getJSONObject(i);
                TotalModel mTotalModel = new TotalModel();
                // getLong accepts a number or a numeric string and drops any fraction, so
                // deviceType 3, "3" and 3.7 all become "3".
                mTotalModel.setDeviceType(String.valueOf(jsonObjec.getLong("deviceType")));
                mTotalModel.setLineId(String.valueOf(jsonObjec.getLong("lineId")));
                mTotalModels.add(mTotalModel);
            }
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mTotalModels;
    }
}
