/*
 * Requests curve data from the cloud service and converts the reply's "stateInfo" array into
 * SKChartData points, sorted by their natural order. setParameter adds the sub-domain entry to the
 * caller's map, stores the map and callback, then calls cloud(). resolver passes most numeric
 * fields, but not temp or timeStamp, through intF, which turns decimal text into whole-number
 * text.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:查询曲线数据
 */

public class SkQueryDeviceDataMCCB extends BaseApiBean<UDSBaseCallback> {
    public SkQueryDeviceDataMCCB() {
        URL = "queryDeviceDataMCCB";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback)
    {
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback=callback;
        cloud();
    }

    public static List<SKChartData> resolver(String para){
        String URL_TAG="queryDeviceDataMCCB";
        List<SKChartData> mSKChartDatas=new ArrayList<>();
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            JSONArray jsonArray= jsonObjectAll.getJSONArray("stateInfo");
            Log.d("UDS接口解析", "jsonArray=count="+jsonArray.length());
            for (int i=0;i<jsonArray.length();i++){
                SKChartData mSKChartData=new SKChartData();
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                mSKChartData.setCw(intF(jsonObject.getString("cw")));
                mSKChartData.setTemp(jsonObject.getString("temp"));
                mSKChartData.setTimeStr(jsonObject.getString("timeStr"));
                mSKChartData.setAi(intF(jsonObject.getString("ai")));
                mSKChartData.setUuid(jsonObject.getString("uuid"));
                mSKChartData.setDeviceType(intF(jsonObject.getString("deviceType")));
                mSKChartData.setEleRemain(intF(jsonObject.getString("eleRemain")));
                mSKChartData.setAw(intF(jsonObject.getString("aw")));
                mSKChartData.setAv(intF(jsonObject.getString("av")));
                // A missing or non-numeric timeStamp is logged and left unset for this point,
                // instead of dropping this point and the ones after it.
                try {
                    mSKChartData.setTimeStamp(jsonObject.getLong("timeStamp"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("UDS接口解析", URL_TAG +"--timeStamp---e="+e.toString());
                }
                mSKChartData.setCv(intF(jsonObject.getString("cv")));
                mSKChartData.setLineId(jsonObject.getString("lineId"));
                mSKChartData.setPw(intF(jsonObject.getString("pw")));
                mSKChartData.setGateWayMacAddr(jsonObject.getString("gateWayMacAddr"));
                mSKChartData.setBv(intF(jsonObject.getString("bv")));
                mSKChartData.setBi(intF(jsonObject.getString("bi")));
                mSKChartData.setCi(intF(jsonObject.getString("ci")));
                mSKChartData.setBw(intF(jsonObject.getString("bw")));
                mSKChartDatas.add(mSKChartData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("UDS接口解析", URL_TAG +"---e="+e.toString());
        }
        if (mSKChartDatas.size()>0){
            // This needs SKChartData to be Comparable; the resulting order is whatever its
            // compareTo defines.
            Collections.sort(mSKChartDatas);
        }
        Log.d("电压电流数据长度", "mSKChartDatas=" + mSKChartDatas.size());
        return mSKChartDatas;
    }

    /**
     * Null or empty text gives "0". Otherwise the value is parsed as a double and cast to int,
     * which truncates toward zero: "12.7" gives "12", "-3.9" gives "-3", "NaN" gives "0", and
     * "1e10" is clamped to "2147483647". Text that cannot be parsed, such as "abc", is logged and
     * gives "0".
     */
    public static String intF(String value) {
        String ret = "0";
        if (value == null||value.equals("")) {

        } else {
            try {
                double v = Double.valueOf(value);
                int v1 = (int) v;
                ret = String.valueOf(v1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Log.e("UDS接口解析", "queryDeviceDataMCCB--数据规范化---e=" + e.toString());
            }
        }
        return ret;
    }
}
