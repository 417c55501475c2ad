/*
 * Prepares the getDeviceParamMCCB call and parses its reply into a DeviceRunPara of numeric
 * readings taken from stateInfo. setParameter adds the fixed SubDomainId-Long entry, stores the
 * map and callback, and calls the inherited cloud(). The nested SkInstallSwitch prepares the
 * setSwitchStatus call the same way but adds no extra entry, and its resolver extracts a result
 * code from the reply.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.util.Log;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkQueryRunPara extends BaseApiBean<UDSBaseCallback> {

    public SkQueryRunPara() {
        super();
        URL = "getDeviceParamMCCB";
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
    public static DeviceRunPara resolver(String para, String deviceType,String gateWayMacAddr) {
        Log.d("deviceType--", "deviceType=" + deviceType);
        String URL_TAG = "getDeviceParamMCCB";
        DeviceRunPara mDeviceRunPara = new DeviceRunPara();
        // deviceType is set before the try, so it is present even when the reply cannot be parsed.
        mDeviceRunPara.setDeviceType(deviceType);
        try {
            JSONObject jsonObject = new JSONObject(para);
            JSONObject jsonObject1 = jsonObject.getJSONObject("stateInfo");
            // Every reading goes through getLong, which throws on a missing or non-numeric key and
            // truncates fractions, so 12.7 is stored as 12. The first failure skips all remaining
            // fields.
            mDeviceRunPara.setDeviceOnline(jsonObject1.getLong("deviceOnline"));
            mDeviceRunPara.setVA(jsonObject1.getLong("VA"));
            mDeviceRunPara.setVB(jsonObject1.getLong("VB"));
            mDeviceRunPara.setVC(jsonObject1.getLong("VC"));
            mDeviceRunPara.setAfterCurrent(jsonObject1.getLong("afterCurrent"));
            mDeviceRunPara.setIA(jsonObject1.getLong("IA"));
            mDeviceRunPara.setIB(jsonObject1.getLong("IB"));
            mDeviceRunPara.setIC(jsonObject1.getLong("IC"));
            mDeviceRunPara.setIAD(jsonObject1.getLong("IAD"));
            mDeviceRunPara.setIBD(jsonObject1.getLong("IBD"));
            mDeviceRunPara.setICD(jsonObject1.getLong("ICD"));
            // switchStatus alone is stored as text: the decimal form of the long, so 1 becomes
            // "1".
            mDeviceRunPara.setSwitchStatus(String.valueOf(jsonObject1.getLong("switchStatus")));
            mDeviceRunPara.setPsum(jsonObject1.getLong("Psum"));
            mDeviceRunPara.setPA(jsonObject1.getLong("PA"));
            mDeviceRunPara.setPB(jsonObject1.getLong("PB"));
            mDeviceRunPara.setPC(jsonObject1.getLong("PC"));
            mDeviceRunPara.setQsum(jsonObject1.getLong("Qsum"));
            mDeviceRunPara.setQA(jsonObject1.getLong("QA"));
            mDeviceRunPara.setQB(jsonObject1.getLong("QB"));
            mDeviceRunPara.setQC(jsonObject1.getLong("QC"));
            mDeviceRunPara.setSsum(jsonObject1.getLong("Ssum"));
            mDeviceRunPara.setSA(jsonObject1.getLong("SA"));
            mDeviceRunPara.setSB(jsonObject1.getLong("SB"));
            mDeviceRunPara.setSC(jsonObject1.getLong("SC"));
            mDeviceRunPara.setPF(jsonObject1.getLong("PF"));
            mDeviceRunPara.setPFA(jsonObject1.getLong("PFA"));
            mDeviceRunPara.setPFB(jsonObject1.getLong("PFB"));
            mDeviceRunPara.setPFC(jsonObject1.getLong("PFC"));
            mDeviceRunPara.setRA(jsonObject1.getLong("RA"));
            mDeviceRunPara.setRB(jsonObject1.getLong("RB"));
            mDeviceRunPara.setRC(jsonObject1.getLong("RC"));
            mDeviceRunPara.setVD(jsonObject1.getLong("VD"));
            mDeviceRunPara.setID(jsonObject1.getLong("ID"));
            mDeviceRunPara.setTemp(jsonObject1.getLong("temp"));
            mDeviceRunPara.setType(jsonObject1.getLong("type"));
            mDeviceRunPara.setEle(jsonObject1.getLong("ele"));
            // The gateway address is set last inside the try, so it stays unset whenever any
            // reading fails to parse.
            mDeviceRunPara.setGateWayMacAddr(gateWayMacAddr);//赋值网关
            Log.d("UDS接口解析", URL_TAG + "---解析成功");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
        }
        return mDeviceRunPara;
    }


    /**
     * Prepares the setSwitchStatus call; its setParameter passes the caller's map on unchanged,
     * without the SubDomainId-Long entry the query classes add.
     */
    public static class SkInstallSwitch extends BaseApiBean<UDSBaseCallback> {
        public static final long SWITCH_ON = 1;
        public static final long SWITCH_OFF = 0;

        public SkInstallSwitch() {
            super();
            URL = "setSwitchStatus";
        }


        @Override
        public void setParameter(Map<String, String> paras, UDSBaseCallback callback) {
            this.paras = paras;
            this.callback = callback;
            cloud();
        }


        /**
         * 接口解析
         */
        public static String resolver(String para) {
            // Returns the top-level code as a string if present; otherwise it parses again and
            // returns errorCode. For example, a reply of {"errorCode":5} yields "5". If both fail,
            // it returns the first exception's text, so some string always comes back.
            String URL_TAG = "setSwitchStatus";
            HostInfor mHostInfor = new HostInfor();
            try {
                JSONObject jsonObject = new JSONObject(para);
                Log.d("UDS接口解析", URL_TAG + "---成功");
                return jsonObject.getString("code");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("UDS接口解析", URL_TAG + "---e=" + e.toString());
                // A second parse is needed because the first JSONObject is scoped to the try
                // block. When para is not JSON at all, both parses fail and the first exception's
                // text is returned.
                try {
                    JSONObject jsonObject = new JSONObject(para);
                    return jsonObject.getString("errorCode");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    Log.e("UDS接口解析", URL_TAG + "---ex=" + ex.toString());
                    return e.toString();
                }
            }
        }

    }
}
