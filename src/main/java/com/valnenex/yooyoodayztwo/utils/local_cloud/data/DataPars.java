/*
 * Converts cloud-service device records and sub-device state payloads into the app's own objects.
 * One method wraps a discovered device as a user device with a fixed status of 2. The other parses
 * the "stateInfo" array of a JSON string into SubDevice entries, each built from three integer
 * fields.
 */
package com.valnenex.yooyoodayztwo.utils.local_cloud.data;

import com.accloud.service.ACDeviceFind;
import com.accloud.service.ACUserDevice;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.SubDevice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataPars {
    public static ACUserDevice ACDeviceFindToACUserDevice(ACDeviceFind acDeviceFind){
        // Both numeric ids are set to -1 and both string fields to empty, while the physical
        // device id fills two slots.
        final ACUserDevice acUserDevice = new ACUserDevice(-1L,-1L,acDeviceFind.getPhysicalDeviceId(),
                acDeviceFind.getSubDomainId(),"","",acDeviceFind.getPhysicalDeviceId());
        acUserDevice.setStatus(2);
        return acUserDevice;
    }
    public static List<SubDevice> getSubDevice(String data) {
        List<SubDevice> subDevices = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("stateInfo");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                subDevices.add(new SubDevice(
                        jsonObject1.getInt("subDevId"),
                        jsonObject1.getInt("subDevType"),
                        jsonObject1.getInt("subDevWorkState")
                ));
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON, a missing "stateInfo" or a missing integer key, is
            // printed and stops the loop, so entries parsed before it are kept; if element 1 of 3
            // lacks "subDevType", only element 0 is returned.
            e.printStackTrace();
        }
        return subDevices;
    }
    public static List<SubDevice> getSubDevice(byte[] data) {
        List<SubDevice> subDevices = new ArrayList<>();
        return subDevices;
    }

}
