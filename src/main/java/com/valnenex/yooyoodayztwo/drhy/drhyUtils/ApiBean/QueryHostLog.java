/*
 * Sets URL to "getEventInfo", passes parameters and callback to the inherited cloud() call, and
 * turns the reply's stateInfo array into HostLog entries filtered by a log type. resolver reads
 * seven string fields per element. It keeps an entry only when isCanAdd accepts its numeric event
 * code for the given type and its comment is non-empty. The LOG_TYPE constants are the type values
 * that isCanAdd switches on.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryHostLog extends BaseApiBean<UDSBaseCallback>
{
    public static final int LOG_TYPE_C = 0;
    public static final int LOG_TYPE_Y = 1;
    public static final int LOG_TYPE_B = 2;
    public static final int LOG_TYPE_G = 3;


    public QueryHostLog()
    {
        URL = "getEventInfo";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    public static List<HostLog> resolver(String para, int type)
    {


        final String URL_TAG = "getEventInfo";
        List<HostLog> mHostLog = new ArrayList<>();
        try
        {
            JSONArray jsonArray = new JSONObject(para).getJSONArray("stateInfo");
            Log.d("UDS接口解析", URL_TAG + "---解析成功=" + jsonArray.length());
            // A JSONException in any element stops the loop, and the returned list holds only the
            // entries kept before it.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                HostLog mDeviceTime = new HostLog();
                mDeviceTime.setComment(jsonObject1.getString("comment"));
                mDeviceTime.setRecordTime(jsonObject1.getString("recordTime"));
                mDeviceTime.setOperator(jsonObject1.getString("operator"));
                mDeviceTime.setLineId(jsonObject1.getString("lineId"));
                mDeviceTime.setUuid(jsonObject1.getString("uuid"));
                mDeviceTime.setEventCode(jsonObject1.getString("eventCode"));
                mDeviceTime.setDeviceType(jsonObject1.getString("deviceType"));
                // The event code has to be an integer string. A value such as "abc" throws
                // NumberFormatException, which the JSONException catch does not handle.
                boolean isCanadd = isCanAdd(Integer.valueOf(mDeviceTime.getEventCode()),type);
                if(isCanadd){
                    // An entry with an empty comment is dropped even when its event code passes
                    // the type filter.
                    if(!mDeviceTime.getComment().equals("")){
                        mHostLog.add(mDeviceTime);
                    }
                }

            }
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mHostLog;
    }

    // Filters event codes by log type; type 4 accepts every code
    public static boolean isCanAdd(int eventCode,int type){
        boolean isCan = false;
        switch (type){
            case LOG_TYPE_C:
                if(eventCode>=0&&eventCode<=25){
                    isCan = true;
                }
                break;

            case LOG_TYPE_Y:
                if(eventCode>=0&&eventCode<=10){
                    isCan = true;
                }

                break;
            case LOG_TYPE_B:
                // && binds tighter than ||, so this reads as (0 to 10) or 15. Code 15 passes,
                // while codes 12 and -1 fail.
                if(eventCode>=0&&eventCode<=10||eventCode==15){
                    isCan = true;
                }
                break;
            case LOG_TYPE_G:
                if(eventCode>=0&&eventCode<=2)
                {
                    isCan = true;
                }
                break;
            case 4:
                isCan = true;
                break;
        }



        return isCan;
    }


}
