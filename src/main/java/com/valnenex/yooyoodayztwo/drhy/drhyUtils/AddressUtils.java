/*
 * Client for the gateway-address endpoints. saveAddress posts a MAC and an address. getAddress
 * posts a device's MAC and fills that device's address field from the reply. Both methods share
 * one lazily created UtilHttp: each call sets the base URL, installs a new response listener that
 * replaces the previous one, and then posts. Results go back through CallBack1.listener as a value
 * and an int code.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.content.Context;
import android.util.Log;

import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressUtils {
    /**
     * Base URL given to UtilHttp; the endpoint names below are passed separately as the last
     * argument of post.
     */
    public static String ADDRESS_domain = "https://mccb.example/DRYMCB/mccb/";
    public static String Address_save = "setAddress";//保存网关地址接口
    public static String Address_get = "getAddress";//查询网关地址接口
    /**
     * Created on first use and reused by both methods; every call overwrites its URL and listener
     * before posting.
     */
    private UtilHttp utilHttp;



    /**
     * 保存网关的地址
     *
     */
    public void saveAddress(Context context, String mac, String address, final CallBack1<String> callBack1) {

        // The callback gets an empty string with code 0 on success, and null with code 2 on a
        // transport error, a rejected reply or a reply that cannot be parsed.
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(ADDRESS_domain);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e(Address_save, "json=error" + error);
                callBack1.listener(null, 2);
            }

            @Override
            public void success(String json) {
                Log.d(Address_save, "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    // Only a code field equal to the string "200" counts as saved; any other code,
                    // including a numeric-looking one such as "201", reports failure.
                    if (code.equals("200")) {
                        callBack1.listener("", 0);
                    } else {
                        callBack1.listener(null, 2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(Address_save, "json=e" + e.toString());
                    callBack1.listener(null, 2);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("gateWayMacAddr", mac);//Mac地址
        map.put("address", address);//地址
        Log.e("网络请求", "saveAddress--mac=" + mac);
        utilHttp.post(context, map, Address_save);
    }

    /**
     * 查询网关的地址
     *
     */
    public void getAddress(Context context, BoxDevice mac, int p, final CallBack1<BoxDevice> callBack1) {

        // The position p is handed back unchanged as the callback's code on every outcome, letting
        // the caller match each reply to the device it asked about. The same BoxDevice object is
        // always returned, with its address updated.
        if (utilHttp == null) utilHttp = new UtilHttp();
        utilHttp.setUrl(ADDRESS_domain);
        utilHttp.setOnOKHttpGetListener(new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                Log.e(Address_save, "json=error" + error);
                // On any failure the device's address is overwritten with the fixed not-recorded
                // text instead of being left as it was.
                mac.setAddress("未录入位置信息");
                callBack1.listener(mac, p);
            }

            @Override
            public void success(String json) {
                Log.d(Address_save, "json=" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String addr = jsonObject1.getString("address");
                        String gateWayMacAddr = jsonObject1.getString("gateWayMacAddr");
                        // A reply is used only if both address and MAC are non-empty and the MAC
                        // equals the device's physical ID. For example, a reply naming a different
                        // gateway falls through to the not-recorded text.
                        if (addr != null && !addr.equals("") && gateWayMacAddr != null && !gateWayMacAddr.equals("")) {
                            if (mac.getPhysicalDeviceId().equals(gateWayMacAddr)) {
                                mac.setAddress(addr);
                                callBack1.listener(mac, p);
                            } else {
                                mac.setAddress("未录入位置信息");
                                callBack1.listener(mac, p);
                            }
                        } else {
                            mac.setAddress("未录入位置信息");
                            callBack1.listener(mac, p);
                        }
                    } else {
                        mac.setAddress("未录入位置信息");//code不等于200都没录入
                        callBack1.listener(mac, p);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(Address_save, "json=e" + e.toString());
                    mac.setAddress("未录入位置信息");
                    callBack1.listener(mac, p);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        // The physical device ID sent here is the value the reply's gateWayMacAddr is later
        // compared against.
        map.put("gateWayMacAddr", mac.getPhysicalDeviceId());//Mac地址
        Log.e("网络请求", "getAddress--mac=" + mac.getPhysicalDeviceId());
        utilHttp.post(context, map, Address_get);
    }

}
