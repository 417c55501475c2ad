/*
 * Wraps two services for 4G SIM cards. A SIM platform is reached through post4g on FG_domain, for
 * the token, card info, recharge and live state. A record service is reached through post on
 * FG_domain1, and stores and looks up a device's ICCID. All methods share one lazily created
 * UtilHttp: each sets the base URL, installs its own response listener, then posts a parameter map
 * to an endpoint path. getInfo, setPay and refreshICCID take a token such as the one getToken
 * delivers, and callbacks get code 0 on success and 2 on failure.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.content.Context;
import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.FourGBean;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FourGUtiles {
    /**
     * Base for the post4g endpoint paths below; FG_domain1 is the base for the ICCID record
     * endpoints sent through post.
     */
    public static String FG_domain = "https://api.szyanyun.com";//4G+sim卡接口地址
    public static String FG_domain1 = "https://mccb.example/DRYMCB/mccb/";//4G+sim卡iccid记录接口地址
    public static String FG_token = "/web/api/v2/xxtx/get/token";//4G+sim卡物联网请求token
    public static String FG_info = "/web/api/v2/xxtx/sim/info";//4G+sim卡物联网信息
    public static String FG_insertICCID = "insertICCID";//4G+sim卡物联网上传iccid
    public static String FG_selecICCID = "selecICCID";//4G+sim卡物联网请求iccid
    public static String FG_deleteICCID = "deleteICCID";//4G+sim卡物联网删除iccid
    public static String FG_refreshCard = "/web/api/v2/xxtx/sim/real/state";//4G+sim卡物联网实时状态
    public static String FG_pay = "/web/api/v2/xxtx/sim/order/insert";//4G+sim卡物联网充值
    public static String iccid="89860472042050123999";
    /**
     * Shared by every method; each call overwrites its URL and listener, so the base URL in effect
     * is the one set by the most recent call.
     */
    private UtilHttp utilHttp;


    /**
     * @param context
     * @param callBack1 返回来的token
     */
    public void getToken(Context context, final CallBack1<String> callBack1) {
        // The base URL has to be set here because the same instance may last have been pointed at
        // FG_domain1 by an ICCID record method.
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(FG_domain);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e("SMSPushUtile2", "json=error" + error);
                // Failure passes the literal string "error" rather than null, so callers must test
                // the code, not the value.
                callBack1.listener("error", 2);
            }

            @Override
            public void success(String json) {
                // 返回内容含token，不写入日志
                Log.d("SMSPushUtile2", "json received");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        // Only when code is "200" is the data field passed on as the token, with
                        // code 0.
                        callBack1.listener(jsonObject.getString("data"), 0);
                    } else {
                        callBack1.listener("error", 2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("SMSPushUtile2", "json=e" + e.toString());
                    callBack1.listener("error", 2);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("accountName", "YOUR_ACCOUNT_NAME");
        map.put("pwd", "YOUR_PASSWORD");
        // Content-Type travels inside the same parameter map as the account fields.
        map.put("Content-Type", "application/json");
        utilHttp.post4g(context, map, FG_token);
    }

    /**
     * 查询4G的基本信息
     *
     */
    public void getInfo(final Context context, String token, String device, int type, final CallBack1<FourGBean> callBack1) {
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(FG_domain);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e("FourGUtilesgetInfo", "json=error" + error);
                callBack1.listener(null, 2);
            }

            @Override
            public void success(String json) {
                Log.d("FourGUtilesgetInfo", "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        // A missing field or a type mismatch makes a getter throw JSONException,
                        // which is reported as a null bean with code 2.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        FourGBean mFourGBean = new FourGBean();
                        mFourGBean.setIntoNo(jsonObject1.getString("intoNo"));
                        mFourGBean.setIccid(jsonObject1.getString("iccid"));
                        mFourGBean.setState(jsonObject1.getLong("state"));
                        mFourGBean.setTotalFlow(jsonObject1.getLong("totalFlow"));
                        mFourGBean.setUseFlow(jsonObject1.getDouble("useFlow"));
                        mFourGBean.setRemainsFlow(jsonObject1.getDouble("remainsFlow"));
                        mFourGBean.setActivationrTime(jsonObject1.getString("activationrTime"));
                        mFourGBean.setExpireTime(jsonObject1.getString("expireTime"));
                        mFourGBean.setSimType(jsonObject1.getLong("simType"));
                        JSONArray jsonArray = jsonObject1.getJSONArray("pkgList");
                        // Each package overwrites the same three product fields, so the bean ends
                        // up holding the last entry of pkgList; an empty list leaves those fields
                        // unset.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mFourGBean.setProdid(jsonArray.getJSONObject(i).getString("prodid"));
                            mFourGBean.setProdname(jsonArray.getJSONObject(i).getString("prodname"));
                            mFourGBean.setProdinstid(jsonArray.getJSONObject(i).getString("prodinstid"));
                        }
                        callBack1.listener(mFourGBean, 0);
                    } else {
                        callBack1.listener(null, 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("FourGUtilesgetInfo", "1111json=e" + e.toString());
                    callBack1.listener(null, 2);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("accountName", "YOUR_ACCOUNT_NAME");
        map.put("pwd", "YOUR_PASSWORD");
        // type decides how device is sent: 0 sends it as sn, and any other value sends it as
        // iccid.
        if (type == 0) {
            map.put("sn", device);
        } else {
            Log.d("FourGUtilesgetInfo", "device=e" + device);
            map.put("iccid", device);
        }
        map.put("Content-Type", "application/json");
        map.put("token", token);
        utilHttp.post4g(context, map, FG_info);
    }

    /**
     * 充值
     */
    public void setPay(Context context, String token, final FourGBean mFourGBean, final CallBack1<FourGBean> callBack1) {
        // On success the callback returns the same bean that was passed in, not data taken from
        // the reply.
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(FG_domain);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e("4G充值功能调试", "json=error" + error);
                callBack1.listener(null, 2);
            }

            @Override
            public void success(String json) {
                Log.d("4G充值功能调试", "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        callBack1.listener(mFourGBean, 0);
                    } else {
                        callBack1.listener(null, 2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("4G充值功能调试", "json=e" + e.toString());
                    callBack1.listener(null, 2);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        // Order ID and price are fixed values sent with every recharge; the card comes from the
        // bean's ICCID, and its phone number goes in remark.
        map.put("orderId", "80012");
        map.put("price", "2000");
        map.put("iccid", mFourGBean.getIccid());
        map.put("remark", mFourGBean.getPhone());
        map.put("Content-Type", "application/json");
        map.put("token", token);

        Log.d("4G充值功能调试", "orderId=80012");
        Log.d("4G充值功能调试", "price=1");
        Log.d("4G充值功能调试", "iccid=" + mFourGBean.getIccid());
        Log.d("4G充值功能调试", "remark=" + mFourGBean.getPhone());
        // The token is masked in the log, showing only whether it was null.
        Log.d("4G充值功能调试", "token=" + (token == null ? "null" : "***"));
        utilHttp.post4g(context, map, FG_pay);
    }

    /**
     * 保存ICCID
     *
     */
    public void saveICCID(Context context, String deviceId, String ICCID, String state) {
        // There is no callback: the outcome is only logged, so callers cannot learn whether the
        // record was stored.
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(FG_domain1);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e("saveICCID", "json=error" + error);
            }

            @Override
            public void success(String json) {
                Log.d("saveICCID", "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonObject.getString("code").equals("200");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("saveICCID", "json=e" + e.toString());
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        // Device IDs are uppercased here and in queryICCID, so both methods address the same
        // record regardless of the case of the input.
        map.put("deviceId", deviceId.toUpperCase());
        map.put("ICCID", ICCID);
        map.put("state", state);
        utilHttp.post(context, map, FG_insertICCID);
    }

    /**
     * 查询ICCID
     *
     */
    public void queryICCID(Context context, String deviceId, final CallBack1<String> callBack1) {
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(FG_domain1);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e("queryICCID", "json=error" + error);
                callBack1.listener(null, 2);
            }

            @Override
            public void success(String json) {
                Log.d("queryICCID", "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // The ICCID is read from data.ICCID and returned with code 0; a reply
                        // without it throws and reports null with code 2.
                        String ICCID = jsonObject1.getString("ICCID");
                        callBack1.listener(ICCID, 0);
                    } else {
                        callBack1.listener(null, 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("queryICCID", "json=e" + e.toString());
                    callBack1.listener(null, 2);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId.toUpperCase());
        utilHttp.post(context, map, FG_selecICCID);
    }

    /**
     * 刷新sim卡状态
     *
     */
    public void refreshICCID(Context context, String ICCID, String token, final CallBack1<String> callBack1) {
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(FG_domain);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e("refreshICCID", "json=error" + error);
                callBack1.listener(null, 2);
            }

            @Override
            public void success(String json) {
                Log.d("refreshICCID", "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        int state = jsonObject1.getInt("state");
                        // Only a live state of 2 counts as success and returns an empty string
                        // with code 0. Any other state, like a non-200 code, gives null with code
                        // 2.
                        if (state == 2) {
                            callBack1.listener("", 0);
                        } else {
                            callBack1.listener(null, 2);
                        }
                    } else {
                        callBack1.listener(null, 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("refreshICCID", "json=e" + e.toString());
                    callBack1.listener(null, 2);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("iccid", ICCID);
        map.put("token", token);
        map.put("Content-Type", "application/json");
        utilHttp.post4g(context, map, FG_refreshCard);
    }
}
