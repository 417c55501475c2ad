/*
 * Requests log records from the cloud service, turns the JSON reply into HostSkLog objects, and
 * decides which event codes of each log type may be stored. setParameter adds the sub-domain entry
 * to the caller's map, keeps the map and callback in the inherited fields, and only then calls
 * cloud(). resolver and isCanAdd are static and share no state: resolver reads the reply's
 * "stateInfo" array, and isCanAdd checks the code of a single record.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:查询日志
 */

public class QuerySKHostLog extends BaseApiBean<UDSBaseCallback> {
    public QuerySKHostLog() {
        URL = "getLogs";
    }

    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        // This writes into the caller's own map, so the caller still holds this entry after the
        // call.
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback = callback;
        cloud();
    }

    //LogType=0漏电和负荷日志   1 组串故障  2 故障日志  3 操作日志
    public static final int LOG_TYPE_C=0;
    /**
     * Together with LOG_TYPE_C, these values match cases 0 to 3 of isCanAdd; case 4 there has no
     * constant.
     */
    public static final int LOG_TYPE_Y=1;
    public static final int LOG_TYPE_B=2;
    public static final int LOG_TYPE_G=3;
    /**
        * 名称：解析数据
        */
    public static List<HostSkLog> resolver(String para){
        String URL_TAG="getLogs";
        List<HostSkLog> mHostLog=new ArrayList<>();
        try {
            JSONObject jsonObjectAll=new JSONObject(para);//创建json对象
            JSONArray jsonArray=jsonObjectAll.getJSONArray("stateInfo");
            Log.e("UDS接口解析", URL_TAG +"---解析成功="+jsonArray.length());
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                HostSkLog mDeviceTime=new HostSkLog();
                 // Every key must be present, and keys read with getInt or getLong must hold
                 // numbers. A missing key or a non-numeric value throws JSONException, which ends
                 // the loop and keeps only the records parsed before it.
                 mDeviceTime.setEventType(jsonObject.getInt("eventType"));
                 mDeviceTime.setTimeStr(jsonObject.getString("timeStr"));
                 mDeviceTime.setUuid(jsonObject.getString("uuid"));
                 mDeviceTime.setDeviceType(jsonObject.getInt("deviceType"));
                 mDeviceTime.setCommentsMsg(jsonObject.getString("commentsMsg"));
                 mDeviceTime.setEventCode(jsonObject.getInt("eventCode"));
                 mDeviceTime.setRecordTime(jsonObject.getLong("recordTime"));
                 mDeviceTime.setOperator(jsonObject.getString("operator"));
                 mDeviceTime.setIsProcessed(jsonObject.getInt("isProcessed"));
                 mDeviceTime.setComments(jsonObject.getString("comments"));
                 mDeviceTime.setLineId(jsonObject.getInt("lineId"));
                 mDeviceTime.setGateWayMacAddr(jsonObject.getString("gateWayMacAddr"));
                 mDeviceTime.setComment(jsonObject.getString("comment"));
                 mDeviceTime.setIsRead(jsonObject.getInt("isRead"));
                mHostLog.add(mDeviceTime);
            }
            Log.d("UDS接口解析", URL_TAG +"---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG +"---e="+e.toString());
        }
        return mHostLog;
    }

    /**
        * 名称：此类日志是否可以进行入库
        */
    public static boolean isCanAdd(int eventCode,int type){
        // The ranges are inclusive: type 0 accepts codes 0 to 25, types 1 and 2 accept 0 to 10,
        // and type 2 also accepts 15. Type 3 accepts 0 to 2, type 4 accepts any code, and any
        // other type accepts none. For example, code 15 passes for type 2 but fails for type 1.
        boolean isCan=false;
        switch (type){
            case 0://漏电和负荷日志
                if (eventCode>=0&&eventCode<=25){
                    isCan=true;
                }
                break;
            case 1://组串故障
                if (eventCode>=0&&eventCode<=10){
                    isCan=true;
                }
                break;
            case 2://故障日志
                if ((eventCode>=0&&eventCode<=10)||eventCode==15){
                    isCan=true;
                }
                break;
            case 3://操作日志
                if (eventCode>=0&&eventCode<=2){
                    isCan=true;
                }
                break;
            case 4://警告记录
                isCan=true;
                break;
        }
        return isCan;
    }
}
