/*
 * Turns load-identification data into display names. getLoads pulls load codes out of a JSON
 * reply, and getFHName maps an array of such codes to names from the shared loadAllType table. The
 * two are meant to be chained. getFHName accepts the null that getLoads returns when nothing
 * matches and gives back an empty list.
 */
package com.valnenex.yooyoodayztwo.drhy.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FHUtiles {
    /**
     * Keyed by the decimal string of a load code, not by the Integer, so a lookup must build the
     * string form. getFHName fills it on each call, so the table is complete only after that
     * method has run once.
     */
    public static final Map<String, String> loadAllType = new HashMap<>();


    /**
     * Puts every entry into the shared map before any lookup, so the table is ready whichever
     * caller comes first. Putting the same keys again just overwrites them with equal values.
     */
    public static List<String> getFHName(Integer[] types){
        loadAllType.put("1","打印机");
        loadAllType.put("2","豆浆机");
        loadAllType.put("3","洗衣机");
        loadAllType.put("4","微波炉");
        loadAllType.put("5","电磁炉");
        loadAllType.put("6","空调");
        loadAllType.put("7","日光灯");
        loadAllType.put("8","电脑");
        loadAllType.put("9","饮水机");
        loadAllType.put("10","电热水壶");
        loadAllType.put("11","电暖器");
        loadAllType.put("12","电吹风");
        loadAllType.put("13","电热水器");
        loadAllType.put("14","电烤箱");
        loadAllType.put("15","电饭锅");
        loadAllType.put("16","电压力锅");
        loadAllType.put("17","电炖锅");
        loadAllType.put("18","吸尘器");
        loadAllType.put("19","抽油烟机");
        loadAllType.put("20","加湿器");
        loadAllType.put("21","空气净化器");
        loadAllType.put("22","榨汁机");
        loadAllType.put("23","电视");
        loadAllType.put("24","冰箱");
        loadAllType.put("25","投影仪");
        loadAllType.put("26","电风扇");
        loadAllType.put("27","排风扇");
        loadAllType.put("28","消毒柜");
        loadAllType.put("29","浴霸");
        loadAllType.put("30","电熨斗");
        loadAllType.put("31","咖啡机");
        loadAllType.put("32","电养生壶");
        loadAllType.put("33","料理机");
        loadAllType.put("34","电热厨具");
        loadAllType.put("35","熨烫机");
        loadAllType.put("36","加热小电器");
        loadAllType.put("37","厨宝");
        loadAllType.put("38","电磁设备");

        loadAllType.put("39","电热设备1 暖气");
        loadAllType.put("40","电热设备2 吹风机");
        loadAllType.put("41","电热设备3 烤箱");
        loadAllType.put("42","电热设备4 饭锅");
        loadAllType.put("43","电热设备5 压力锅");
        loadAllType.put("44","电热设备6 炖锅");
        loadAllType.put("45","电热设备7 养生壶保温");
        loadAllType.put("46","电热设备8");

        loadAllType.put("995","波动负荷");
        loadAllType.put("996","常在负荷");
        loadAllType.put("997","电磁炉");
        loadAllType.put("998","未知负荷");
        loadAllType.put("999","电瓶车");

        // The output keeps the input's order and length: one name per code, duplicates included. A
        // code missing from the table, such as 47, gives a placeholder text that carries the code
        // instead of null. A null or empty array gives an empty list.
        List<String> fhNames = new ArrayList<>();
        if (types!=null && types.length>0){
            for (int i = 0; i <types.length ; i++) {
                Log.d("负荷识别测试","type="+types[i]);
                try {
                    String fhName = loadAllType.get(""+types[i]);
                    fhNames.add(fhName != null ? fhName : "未定义:负荷码="+types[i]);
                }catch (Exception e){
                    e.printStackTrace();
                    fhNames.add("未定义:负荷码="+types[i]);
                }
            }
        }
        return fhNames;
    }

    /**
     * Returns null, not an empty array, when the reply has no matching entries or cannot be
     * parsed. A missing electricity key also gives null, because getJSONArray then throws and the
     * exception is caught.
     */
    public static Integer[] getLoads(String result){

        Integer[] fhInts = null;
        List<Integer> fhids = new ArrayList<>();
        JSONArray electricities;
        try {

            JSONObject jsonObject = new JSONObject(result);
            electricities = jsonObject.getJSONArray("electricity");
            if(electricities != null && electricities.length() > 0){

                for (int j = 0; j < electricities.length(); j++) {

                    // The load code is the id with its last four decimal digits cut off by integer
                    // division: id 100123 gives 10 and id 9990005 gives 999. Only codes 10 and 999
                    // with a positive w are kept. The cast to int happens before the division, so
                    // an id beyond the int range wraps first.
                    if(((int)electricities.getJSONObject(j).getLong("id")/10000 == 10 || (int)electricities.getJSONObject(j).getLong("id")/10000 == 999)
                            && (int)(electricities.getJSONObject(j).getLong("w")) > 0){
                        fhids.add((int)electricities.getJSONObject(j).getLong("id")/10000);
                    }
                }

                // Codes are copied out in array order, so several entries with the same code each
                // appear.
                if (fhids.size() > 0) {
                    fhInts = new Integer[fhids.size()];
                    for (int i = 0; i < fhids.size(); i++) {
                        fhInts[i] = fhids.get(i);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return fhInts;
    }

}
