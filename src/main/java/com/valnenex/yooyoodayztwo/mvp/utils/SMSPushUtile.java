/*
 * Wraps the version and load-type HTTP requests around one lazily created UtilHttp that all three
 * methods share. Each method first picks an endpoint setup on it, then installs a fresh listener,
 * and only then sends the request, so the listener is in place before any reply can arrive.
 * Outcomes reach the caller through CallBack1 with code 0 for success and 1 for failure. When
 * isFabu1 is false, the two version methods return at once and the callback is never invoked.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.a.FHUtiles;
import com.valnenex.yooyoodayztwo.mvp.bean.AppVersionBean;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSPushUtile {

    private UtilHttp utilHttp;
    /**
     * Not read by any method here; only isFabu1 gates requests.
     */
    public boolean isFabu = true;
    public boolean isFabu1 = true;//为false时版本相关接口不发请求


    /**
     * 获取app版本信息
     *
     */
    public void getAppVersion(final Context context, String appName, final CallBack1<AppVersionBean> callBack1) {
        if(!isFabu1)return;
        Log.d("getAppVersion", "json=deviceName"+appName);
        // Created on first use and then reused by every later call, so endpoint setup and listener
        // always belong to the most recent request.
        if(utilHttp == null)
            utilHttp = new UtilHttp();
        utilHttp.setCS();
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String errormessage) {
                Log.e("getAppVersion", "json=error"+errormessage);
                AppVersionBean appVersionBean= new AppVersionBean();
                appVersionBean.setMessage(errormessage);
                // Network failure is reported as code 1, with the error text carried in an
                // otherwise empty bean.
                callBack1.listener(appVersionBean,1);
            }

            @Override
            public void success(String json) {
                Log.d("getAppVersion", "json="+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString coerces a nested object to its JSON text, so the re-parse below
                    // works whether "data" holds an object or a quoted JSON string. It throws if
                    // the key is missing, which lands in the catch.
                    String dateStr=jsonObject.getString("data");
                    // An empty "data" means the query ran but nothing was stored. This is reported
                    // as code 1 rather than as an empty success.
                    if (dateStr==null||dateStr.equals("")){
                        AppVersionBean appVersionBean= new AppVersionBean();
                        appVersionBean.setMessage("查询成功，但好像没有设置过数据");
                        callBack1.listener(appVersionBean,1);
                        return;
                    }
                    AppVersionBean appVersionBean= new AppVersionBean();
                    JSONObject jsonObject1 = new JSONObject(dateStr);
                    appVersionBean.setAppName(jsonObject1.getString("appName"));
                    String appVersionName=jsonObject1.getString("appVersionName");
                    // appVersionName is parsed a second time because versionStr, message and
                    // versionId live one level deeper. The expected shape is
                    // {"data":{"appName":..,"appVersionName":{"versionStr":..,"message":..,"versionId":n}}}.
                    JSONObject jsonObject2 = new JSONObject(appVersionName);
                    appVersionBean.setAppName( jsonObject1.getString("appName"));
                    appVersionBean.setVersionStr(jsonObject2.getString("versionStr"));
                    appVersionBean.setMessage(jsonObject2.getString("message"));
                    appVersionBean.setVersionId(jsonObject2.getInt("versionId"));
                    callBack1.listener(appVersionBean,0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppVersionBean appVersionBean= new AppVersionBean();
                    appVersionBean.setMessage("查询成功,e="+e.toString());
                    callBack1.listener(appVersionBean,1);
                }
            }
        });

        Map<String, String> map = new HashMap<String, String>();
        map.put("appName", appName);
        utilHttp.get(context,map,"queryAppVersion");
    }


    /**
     * 设置最新的app版本信息
     *
     */
    public void setAppVersion(final Context context, String appName, String appVersion, final CallBack1<String> callBack1) {
        if(!isFabu1)return;
        Log.d("getAppVersion", "json=deviceName"+appName);
        if(utilHttp == null)
            utilHttp = new UtilHttp();
        utilHttp.setCS();
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String errormessage) {
                Log.e("getAppVersion", "json=error"+errormessage);
                callBack1.listener(errormessage,1);
            }

            @Override
            public void success(String json) {
                Log.d("getAppVersion", "json="+json);
                // The raw response body is passed on unparsed, so the caller must interpret it.
                callBack1.listener(json,0);
            }
        });

        Map<String, String> map = new HashMap<String, String>();
        map.put("appName", appName);
        map.put("appVersionName", appVersion);
        utilHttp.get(context,map,"setAppVersion");
    }


    /**
     * 获取负载类型列表，出错时不回调
     */
    public void getLoadType(final Context context, final CallBack1<Integer[]> callBack1) {

        if(utilHttp == null)
            utilHttp = new UtilHttp();
        // Uses setUrl and getGet instead of the setCS and get used by the version methods.
        utilHttp.setUrl();
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String errormessage) {
                // The callback is not invoked on error, so a caller waiting for load types gets
                // nothing.
                Log.e("getLoadType", "json=error"+errormessage);
            }

            @Override
            public void success(String json) {
                Log.d("getLoadType", "json="+json);
                callBack1.listener(FHUtiles.getLoads(json),0);
            }
        });
        Map<String, String> map = new HashMap<>();
        // The same fixed device number is sent as the parameter and also passed as the third
        // argument to getGet.
        map.put("deviceNum", "GJH1105A1100");
        utilHttp.getGet(context,map,"GJH1105A1100");
    }

}
