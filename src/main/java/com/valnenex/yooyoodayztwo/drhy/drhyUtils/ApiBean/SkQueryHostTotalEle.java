/*
 * Prepares the getTotalEleMCCB call and copies the total energy value and its type from the
 * reply's stateInfo into an existing BoxDevice. setParameter adds the fixed SubDomainId-Long
 * entry, stores the map and callback, and then calls the inherited cloud().
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkQueryHostTotalEle extends BaseApiBean<UDSBaseCallback> {

    public SkQueryHostTotalEle() {
        super();
        URL = "getTotalEleMCCB";
    }


    @Override
    public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
        paras.put("SubDomainId-Long", String.valueOf(6973L));
        this.paras = paras;
        this.callback = callback;
        cloud();
    }


    /**
     * 接口解析：
     */
    public static BoxDevice resolver(String para, BoxDevice boxDevices) {
        String URL_TAG = "getTotalEleMCCB";
        try {
            JSONObject jsonObject = new JSONObject(para);
            JSONObject jsonObject1 = jsonObject.getJSONObject("stateInfo");
            String totalEle = String.valueOf(jsonObject1.get("totalEle"));
            String totalEleType = String.valueOf(jsonObject1.get("type"));
            // Both values are read before either setter runs, so a missing totalEle or type leaves
            // the BoxDevice unchanged. The same instance that was passed in is returned in every
            // case.
            boxDevices.setTotalEle(totalEle);
            boxDevices.setTotalEleType(totalEleType);
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return boxDevices;
    }

}
