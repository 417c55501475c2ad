/*
 * Sends device-role requests over HTTP through UtilHttp and reports each outcome through listener
 * callbacks. Each method sets a target URL and a one-off OKHttpGetListener on a UtilHttp, builds a
 * string map and posts it under an action name. The listener either forwards the raw JSON or
 * parses it for code and data.role. The first readHostControlANSet, writeHostControlANSet and
 * get4gToken reuse one lazily created UtilHttp held in a field, while the BoxDevice overload of
 * readHostControlANSet makes a fresh one per call. Results reach callers only through the
 * callbacks, never through return values.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import android.content.Context;
import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制分享码记录相关网络接口
 */
public class HttpHelpers implements HttpApiHelpers {
    public static final String TYPE_CANDS_c = "1";
    public static final String TYPE_CANDS_s = "2";
    public static final String TYPE_CANDS_cs = "3";
    /**
     * Reported as the role, with status 1, whenever the string overload of readHostControlANSet
     * gets an error, a code of 201 or JSON it cannot parse.
     */
    public static final String TYPE_CANDS_n = "0";

    /**
     * Created on first use and shared by the other methods here. Each call sets its own URL and
     * listener on it before posting.
     */
    private UtilHttp utilHttp;
    @Override
    public void writeHostControlANSet(final Context context, final String deviceName, final String phone, String type, final UtilHttp.OKHttpGetListener listener) {

        if (utilHttp == null) {
            utilHttp = new UtilHttp();
        }

        Log.d("分享码绑定", "5----writeHostControlANSet="+deviceName + "--phone="+ phone + "---type="+type);
        utilHttp.setUrl(UtilHttp.URL_HOST1);
        // The wrapper logs, then forwards the raw JSON unchanged; with a null listener the outcome
        // is only logged.
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String json) {
                Log.e("UtilHttp", deviceName + "--writeHostControlANSetjson=error" + json);
                if (listener != null) {
                    listener.error(json);
                }
            }

            @Override
            public void success(String json) {
                Log.d("UtilHttp", deviceName + "--writeHostControlANSetjson=" + json);
                if (listener != null) {
                    listener.success(json);
                }
            }
        });

        Map<String,String> map = new HashMap<>();
        // deviceName is upper-cased before sending, so a null deviceName throws here;
        // String.valueOf turns a null phone or type into the text null.
        map.put("deviceName", String.valueOf(deviceName.toUpperCase()));//硬件模块的mac
        map.put("phone", String.valueOf(phone));  //控制者的手机号码
        map.put("roleNum",String.valueOf(type));
        utilHttp.post(context,map,"setDeviceRole");
    }

    @Override
    public void readHostControlANSet(final Context context, final String deviceName, final String phone, final DrhyCallback<String> listener) {

        if (utilHttp == null) {
            utilHttp = new UtilHttp();
        }

        Log.d("分享码绑定", "5----readHostControlANSet="+deviceName + "--phone="+ phone );
        utilHttp.setUrl(UtilHttp.URL_HOST1);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String json) {
                if (listener != null) {
                    // Callback arguments are value, status and index: status 1 means no role was
                    // obtained and the value falls back to TYPE_CANDS_n; this overload always
                    // passes -1 as index.
                    listener.listener(TYPE_CANDS_n, 1, -1);
                }
                Log.e("UtilHttp", deviceName + "--readHostControlANSetjson=error" + json);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // Code 201 is read as no binding; any other code goes on to fetch data.role,
                    // so a reply without data, or without code, lands in the catch below.
                    if (jsonObject.getString("code").equals("201")) {
                        //无绑定数据
                        if (listener != null) {
                            listener.listener(TYPE_CANDS_n, 1, -1);
                        }
                    } else {
                        String role = jsonObject.getJSONObject("data").getString("role");
                        if (listener != null) {
                            listener.listener(role, 0, -1);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("UtilHttp", deviceName + "--JSONException=" + e.toString());
                    if (listener != null) {
                        listener.listener(TYPE_CANDS_n, 1, -1);
                    }
                }
                Log.d("UtilHttp", deviceName + "--readHostControlANSetjson=" + json);
            }
        });

        Map<String,String> map = new HashMap<>();
        // Unlike writeHostControlANSet, deviceName is sent as given, without upper-casing.
        map.put("deviceName", deviceName);//硬件模块的mac
        map.put("phone", phone);  //控制者的手机号码

        utilHttp.post(context, map, "queryDeviceRole");
    }

    @Override
    public void readHostControlANSet(final Context context, final BoxDevice mBoxDevice, final String phone, final int index, final DrhyCallback<BoxDevice> listener) {
        // A one-element array lets the anonymous listener read an id assigned after declaration;
        // with a null mBoxDevice an empty id is sent.
        final String[] deviceName = {""};
        if (mBoxDevice != null) {
            deviceName[0] = mBoxDevice.getPhysicalDeviceId();
        }

        // A fresh UtilHttp per call rather than the shared field, so overlapping queries for
        // several devices each keep their own listener.
        final UtilHttp utilHttp = new UtilHttp();
        utilHttp.setUrl(UtilHttp.URL_HOST1);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String json) {
                if (listener != null) {
                    // Every outcome hands back the same mBoxDevice and the caller's index
                    // unchanged; status 1 means no role was read.
                    listener.listener(mBoxDevice, 1, index);
                }
                Log.e("UtilHttp", deviceName[0] + "--readHostControlANSetjson=error" + json);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    if (jsonObject.getString("code").equals("201")) {
                        //无绑定数据
                        if (listener != null) {
                            listener.listener(mBoxDevice, 1, index);
                        }
                    } else {
                        String role = jsonObject.getJSONObject("data").getString("role");
                        if (listener != null) {
                            // The role is stored on the device only when a listener is present;
                            // with a null listener the reply changes nothing.
                            mBoxDevice.setControlANSet(role);
                            listener.listener(mBoxDevice, 0, index);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("UtilHttp", deviceName[0] + "--JSONException=" + e.toString());
                    if (listener != null) {
                        listener.listener(mBoxDevice, 1, index);
                    }
                }
                Log.d("UtilHttp", deviceName[0] + "--readHostControlANSetjson=" + json);
            }
        });

        Map<String,String> map = new HashMap<>();
        map.put("deviceName", deviceName[0]);//硬件模块的mac
        map.put("phone", phone);  //控制者的手机号码

        utilHttp.post(context, map, "queryDeviceRole");
    }
    /**
     * FG_domain and FG_token are joined to form the URL that get4gToken posts to; they are public
     * and not final, so an assignment elsewhere changes later requests.
     */
    public static String FG_domain = "https://api.szyanyun.com";
    public static String FG_token = "/web/api/v2/xxtx/get/token";
    public static String FG_info = "/web/api/v2/xxtx/sim/info";
    @Override
    public void get4gToken(final Context context, String user, String pwd, final DrhyCallback<String> listener) {
        if (utilHttp == null) {
            utilHttp = new UtilHttp();
        }

        utilHttp.setUrl(FG_domain + FG_token);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String json) {
                if (listener != null) {
                    // On error the listener gets an empty string with status and index both 0.
                    listener.listener("", 0, 0);
                }
                Log.e("UtilHttp", "--readHostControlANSetjson=error" + json);
            }

            @Override
            public void success(String json) {
                Log.d("UtilHttp", "--readHostControlANSetjson=" + json);
            }
        });

        Map<String,String> map = new HashMap<>();
        map.put("accountName", "YOUR_ACCOUNT_NAME");
        map.put("pwd", "YOUR_PASSWORD");
        map.put("Content-Type", "application/json");
        utilHttp.post(context, map, "");
    }

}
