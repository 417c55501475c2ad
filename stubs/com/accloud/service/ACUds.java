// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The boxes' cloud service (UDS): a table from method name to handler. Queries answer from the
 * box's data as {"code":"0","stateInfo":...}; set calls change that data and answer {"code":"0"}.
 * Error replies: {"code":"3802"} unknown box, "3812" box not bound to the user, "4" unknown line;
 * an offline box fails with ACException 3807.
 */
public final class ACUds {
    private static final int BOX = 1;
    private static final int ONLINE = 2;
    private static final int LINE = 4;
    private static final String NO_FAULT = "0000000000000000";
    /** Request names of setDeviceParams / setDeviceTimer that differ from the names the queries answer with. */
    private static final Map<String, String> PARAMS = new HashMap<>();
    private static final Map<String, String> TIMER = new HashMap<>();
    private static final Map<String, Handler> TABLE = new HashMap<>();
    private static final Map<String, Integer> NEEDS = new HashMap<>();

    private interface Handler {
        JSONObject run(Req r) throws JSONException;
    }

    /** One call: its parameters and the box and line they name. */
    private static final class Req {
        final ACMsg msg;
        JSONObject box;
        JSONObject line;

        Req(ACMsg msg) {
            this.msg = msg;
        }

        String p(String key) {
            Object v = msg.get(key);
            return v == null ? null : String.valueOf(v);
        }

        long n(String key) {
            try {
                return Long.parseLong(String.valueOf(p(key)).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private ACUds() {
    }

    private static void on(String names, int needs, Handler h) {
        for (String name : names.split(" ")) {
            TABLE.put(name, h);
            NEEDS.put(name, needs);
        }
    }

    static {
        PARAMS.put("warningCode", "warningStatusStr");
        PARAMS.put("faultProtectCode", "faultFunStr");
        PARAMS.put("overTempProSetting", "overTem");
        PARAMS.put("underTempProSetting", "underTem");
        PARAMS.put("overTempProSettingWarn", "overTemWarn");
        PARAMS.put("underTempProSettingWarn", "underTemWarnInt");
        TIMER.put("cycleType", "cycle");
        TIMER.put("isControl", "iscontrol");

        int live = BOX | ONLINE;
        int liveLine = BOX | ONLINE | LINE;
        on("getDeviceInfo getDeviceInfoMCCB", live, r -> state(r.box.getJSONObject("host")));
        on("getTotalEle getTotalEleMCCB", live, r -> state(totalEle(r.box)));
        on("getDeviceALlStatus getDeviceALlStatusMCCB", live, r -> {
            JSONArray lines = r.box.getJSONArray("lines");
            JSONArray out = new JSONArray();
            for (int i = 0; i < lines.length(); i++) {
                out.put(lineView(lines.getJSONObject(i)));
            }
            return state(out);
        });
        on("getDeviceParam getDeviceParamMCCB getDeviceFunction getDeviceFunctionMCCB", liveLine,
                r -> state(lineView(r.line)));
        on("getMonitorFault", liveLine, r -> ok().put("status", r.line.get("status")));
        on("getIdentIs", liveLine, r -> state(new JSONArray().put(new JSONObject()
                .put("diancilu", r.line.get("diancilu")).put("dianpinche", r.line.get("dianpinche")))));
        on("getDeviceTimer", liveLine, r -> state(r.line.getJSONArray("timers")));
        on("getDeviceTimerMCCB", live, r -> state(r.box.getJSONObject("skTimer")));
        on("getSIMInfo getSIMInfoMCCB", live, r -> {
            String iccid = r.box.optString("iccid");
            if (iccid.isEmpty()) {
                return code("4");
            }
            StringBuilder ascii = new StringBuilder();
            for (char c : iccid.toCharArray()) {
                ascii.append(String.format(Locale.US, "%02X", (int) c));
            }
            return state(ascii.toString());
        });
        on("getLineName", BOX | LINE, r -> state(new JSONObject().put("lineName", r.line.get("lineName"))));
        on("getTotalEleMode", BOX, r -> state(r.box.getJSONArray("totalEleMode")));
        on("getEleYear", BOX | LINE, r -> ele(r, String.valueOf(r.n("year")), 12));
        on("getEleMonth", BOX | LINE, r -> ele(r, String.format(Locale.US, "%d-%02d", r.n("year"), r.n("month")), 31));
        on("getEleDay", BOX | LINE, r -> ele(r, String.format(Locale.US, "%d-%02d-%02d", r.n("year"), r.n("month"),
                r.n("day")), 24));
        on("getEventInfo getLogs queryDeviceDataMCCB", BOX, r -> {
            String name = r.msg.getName();
            JSONArray items = r.box.optJSONArray(name.equals("queryDeviceDataMCCB") ? "records" : "logs");
            JSONArray out = new JSONArray();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                long t = item.getLong("recordTime");
                if (t >= r.n("startTime") && t <= r.n("endTime")
                        && (!name.equals("getEventInfo") || item.getLong("eventType") == r.n("eventType"))
                        && (!name.equals("queryDeviceDataMCCB") || r.p("lineId") == null || item.getLong("lineId") == r.n("lineId"))) {
                    out.put(item);
                }
            }
            return state(out);
        });
        on("selecICCID", BOX, r -> {
            JSONArray out = new JSONArray();
            if (r.box.has("savedIccid")) {
                out.put(new JSONObject().put("ICCID", r.box.get("savedIccid")));
            }
            return state(out);
        });

        on("setSwitchStatus setSwitchStatusMCCB", live, r -> {
            if (r.n("lineId") == 256) {
                JSONArray lines = r.box.getJSONArray("lines");
                for (int i = 0; i < lines.length(); i++) {
                    lines.getJSONObject(i).put("switchStatus", r.n("action"));
                }
                return ok();
            }
            return r.line == null ? code("4") : ok(r.line.put("switchStatus", r.n("action")));
        });
        on("setOneKeySwitchStatus", live, r -> {
            String mask = r.p("lineIdStr");
            for (int i = 0; mask != null && i < mask.length(); i++) {
                JSONObject line = mask.charAt(i) == '1' ? line(r.box, mask.length() - i, null) : null;
                if (line != null) {
                    line.put("switchStatus", r.n("action"));
                }
            }
            return ok();
        });
        on("setDeviceEleLeak", liveLine, r -> ok(r.line.put("switchStatus", 0)));
        on("setRemoteLock", liveLine, r -> {
            long mode = r.line.getLong("switchMode");
            if (r.n("action") == 1) {
                r.line.put("switchStatus", 0);
            }
            return ok(r.line.put("switchMode", r.n("action") == 1 ? mode | 2 : mode & ~2));
        });
        on("setCleanFault", liveLine, r -> {
            if (r.line.has("status")) {
                return ok(r.line.put("status", "200"));
            }
            return ok(r.line.put("faultStatus", NO_FAULT).put("switchMode", r.line.getLong("switchMode") & ~4));
        });
        on("setLineName", BOX | LINE, r -> ok(r.line.put("lineName", r.p("lineName"))));
        on("setDeviceParams setDeviceParamsMCCB", liveLine, r -> ok(merge(r.line, r.msg, PARAMS)));
        on("setIdentIs", liveLine, r -> ok(r.line.put("diancilu", r.p("value1")).put("dianpinche", r.p("value3"))));
        on("setDeviceTimer", liveLine, r -> {
            JSONArray timers = r.line.getJSONArray("timers");
            for (int i = 0; i < timers.length(); i++) {
                if (timers.getJSONObject(i).getLong("rowId") == r.n("rowId")) {
                    return ok(merge(timers.getJSONObject(i), r.msg, TIMER));
                }
            }
            return ok(timers.put(merge(new JSONObject(), r.msg, TIMER)));
        });
        on("setDeviceTimerMCCB", live, r -> ok(merge(r.box.getJSONObject("skTimer"), r.msg, TIMER)));
        on("setTimeStamp setTimeStampMCCB setTimeStampTest", live,
                r -> ok(r.box.getJSONObject("host").put("cycle", r.n("cycle"))));
        on("setTotalEleMode", BOX, r -> ok(r.box.put("totalEleMode", new JSONArray(r.p("typeAndlineIdStr")))));
        on("setRefreshID setRefreshIDMCCB", live, r -> ok());
        on("insertICCID", BOX, r -> ok(r.box.put("savedIccid", r.p("ICCID"))));
        on("getDeviceTokenMCCB", 0, r -> ok(ACCloud.deviceTokens.put(r.p("phone"), r.p("deviceToken"))));
        on("deleteDeviceTokenMCCB", 0, r -> ok(ACCloud.deviceTokens.remove(r.p("phone"))));
    }

    /** The token a phone registered for alarm pushes, or null (for tests). */
    public static String deviceToken(String phone) {
        return ACCloud.deviceTokens.get(phone);
    }

    /**
     * serviceName is ignored in this stub: every call is answered by the in-process method table
     * keyed by the message name, with no network request and no routing by service.
     */
    public static void send(String serviceName, final ACMsg req, PayloadCallback<ACMsg> callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            Handler h = TABLE.get(req.getName());
            if (h == null) {
                throw ACCloud.err(3010, "method not exist: " + req.getName());
            }
            Req r = new Req(req);
            JSONObject reply = check(r, NEEDS.get(req.getName()));
            if (reply == null) {
                Map<JSONObject, String> before = snapshot(r.box);
                reply = h.run(r);
                publishChanges(r.box, before);
            }
            ACMsg msg = new ACMsg();
            for (Iterator<String> it = reply.keys(); it.hasNext(); ) {
                String k = it.next();
                msg.put(k, reply.get(k));
            }
            return msg;
        });
    }

    /** Finds the box and line the call names; an error reply when one it needs is missing. */
    private static JSONObject check(Req r, int needs) throws JSONException, ACException {
        if ((needs & BOX) == 0) {
            return null;
        }
        String mac = r.p("gateWayMacAddr");
        if (r.n("deviceId") != 0) {
            r.box = ACCloud.box(r.n("deviceId"));
        } else if (mac != null && r.msg.get("gateWayMacAddr") instanceof String) {
            r.box = ACCloud.boxByMac(mac);
        } else if (mac != null) {
            // A MAC sent as "-Long" arrives as the value of its digits.
            for (int i = 0; i < ACCloud.boxes.length() && r.box == null; i++) {
                String m = ACCloud.boxes.getJSONObject(i).getString("physicalDeviceId");
                r.box = String.valueOf(digits(m)).equals(mac) ? ACCloud.boxes.getJSONObject(i) : null;
            }
        }
        if (r.box == null) {
            return code("3802");
        }
        if (!ACCloud.bound(r.box, ACCloud.session)) {
            return code("3812");
        }
        if ((needs & ONLINE) != 0 && !r.box.getBoolean("online")) {
            throw ACCloud.err(3807, "device offline");
        }
        r.line = r.p("lineId") == null ? null : line(r.box, r.n("lineId"), r.p("deviceType"));
        return (needs & LINE) != 0 && r.line == null ? code("4") : null;
    }

    private static long digits(String s) {
        long v = 0;
        for (char c : s.toCharArray()) {
            v = v * 10 + (Character.isDigit(c) ? c - '0' : 0);
        }
        return v;
    }

    private static JSONObject line(JSONObject box, long lineId, String deviceType) throws JSONException {
        JSONArray lines = box.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (line.getLong("lineId") == lineId && (deviceType == null || !line.has("deviceType")
                    || line.getString("deviceType").equals(deviceType))) {
                return line;
            }
        }
        return null;
    }

    private static JSONObject ok() throws JSONException {
        return code("0");
    }

    /** ok() after a state change made by the argument expression. */
    private static JSONObject ok(Object changed) throws JSONException {
        return ok();
    }

    private static JSONObject code(String code) throws JSONException {
        return new JSONObject().put("code", code);
    }

    private static JSONObject state(Object value) throws JSONException {
        Object copy = value instanceof String ? value : new JSONTokener(value.toString()).nextValue();
        return ok().put("stateInfo", copy);
    }

    private static JSONObject lineView(JSONObject line) throws JSONException {
        JSONObject v = ACCloud.copy(line);
        v.remove("timers");
        // an ordinary line's "ele" holds its chart data; a moulded-case line's is its energy count
        if (v.opt("ele") instanceof JSONObject) {
            v.remove("ele");
        }
        return v;
    }

    /** Writes the call's parameters (under their stored names) into the object, except the addressing ones. */
    private static JSONObject merge(JSONObject into, ACMsg msg, Map<String, String> aliases) throws JSONException {
        for (Map.Entry<String, Object> e : msg.getObjectData().entrySet()) {
            String k = e.getKey();
            if (!k.matches("userId|deviceId|gateWayMacAddr|lineId|deviceType")) {
                into.put(aliases.containsKey(k) ? aliases.get(k) : k, e.getValue());
            }
        }
        return into;
    }

    /** Sum over the lines the total mode selects (all lines of a moulded-case box). */
    private static JSONObject totalEle(JSONObject box) throws JSONException {
        JSONArray lines = box.getJSONArray("lines");
        JSONArray mode = box.optJSONArray("totalEleMode");
        boolean sk = box.getLong("subDomainId") == 6973;
        double sum = 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            boolean selected = mode == null;
            for (int j = 0; mode != null && j < mode.length(); j++) {
                JSONObject m = mode.getJSONObject(j);
                selected |= m.getLong("lineId") == line.getLong("lineId") && m.getLong("deviceType") == line.getLong("deviceType");
            }
            if (selected) {
                sum += line.getDouble(sk ? "ele" : "totalEle");
            }
        }
        return new JSONObject().put("totalEle", sk ? String.valueOf((long) sum) : String.format(Locale.US, "%.1f", sum))
                .put("type", box.getString("totalEleType"));
    }

    /** {"01": v, ...} for the period, zero where the line has no recorded values. */
    private static JSONObject ele(Req r, String period, int count) throws JSONException {
        JSONObject ele = r.line.optJSONObject("ele");
        JSONArray values = ele == null ? null : ele.optJSONArray(period);
        JSONObject out = new JSONObject();
        for (int i = 0; i < count; i++) {
            out.put(String.format(Locale.US, "%02d", i + 1), values == null ? 0 : values.optDouble(i, 0));
        }
        return state(out);
    }

    private static Map<JSONObject, String> snapshot(JSONObject box) throws JSONException {
        Map<JSONObject, String> m = new HashMap<>();
        JSONArray lines = box == null ? new JSONArray() : box.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            m.put(l, l.opt("switchStatus") + "|" + l.opt("switchMode") + "|" + l.opt("status"));
        }
        return m;
    }

    /** Pushes changed switch states, lock modes and moulded-case fault states to subscribers. */
    private static void publishChanges(JSONObject box, Map<JSONObject, String> before) throws JSONException {
        String mac = box == null ? null : box.getString("physicalDeviceId");
        for (Map.Entry<JSONObject, String> e : snapshot(box).entrySet()) {
            String[] was = before.get(e.getKey()).split("\\|", -1);
            String[] now = e.getValue().split("\\|", -1);
            JSONObject l = e.getKey();
            JSONObject row = new JSONObject().put("gateWayMacAddr", mac).put("lineId", l.get("lineId"));
            if (!was[0].equals(now[0])) {
                publish("T_MonitorSwitch", mac, ACCloud.copy(row).put("deviceType", l.get("deviceType"))
                        .put("switchStatus", l.get("switchStatus")));
            }
            if (!was[1].equals(now[1])) {
                publish("T_MonitorSwitch", mac, ACCloud.copy(row).put("deviceType", l.get("deviceType"))
                        .put("onlineStatus", l.get("switchMode")));
            }
            if (!was[2].equals(now[2])) {
                publish("S_MonitorFault", mac, row.put("status", l.get("status")));
            }
        }
    }

    private static void publish(String table, String mac, JSONObject row) {
        AC.classDataMgr().publish(table, mac, row);
    }
}
