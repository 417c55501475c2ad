// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The in-memory cloud behind the managers: accounts, boxes and the session, seeded from
 * accloud-seed.json (classpath) or the file named by the system property "accloud.seed".
 */
public final class ACCloud {
    public static final String TAG = "ACStub";
    static JSONObject seed;
    static JSONArray accounts;
    static JSONArray boxes;
    static long session;
    /** Password the session signed in with; once the account's differs, the session's token is void. */
    static String signedWith;
    static Context context;
    static final Map<String, String> verifyCodes = new HashMap<>();
    static final Map<String, Long> shareCodes = new HashMap<>();
    static final Map<String, String> deviceTokens = new HashMap<>();
    static final List<JSONObject> feedbacks = new ArrayList<>();

    private ACCloud() {
    }

    /** Work of one call; an ACException becomes the callback's error. */
    interface Work<T> {
        T run() throws ACException, JSONException;
    }

    /** Loads the seed again and clears the session and everything earlier calls stored. */
    public static void load(Context ctx) {
        context = ctx;
        session = 0;
        verifyCodes.clear();
        shareCodes.clear();
        deviceTokens.clear();
        feedbacks.clear();
        // This stub's accounts and boxes come from a local seed file, unlike the AbleCloud SDK,
        // which keeps that data on its cloud service.
        String path = System.getProperty("accloud.seed");
        try (InputStream in = path != null ? new FileInputStream(path)
                : ACCloud.class.getResourceAsStream("/accloud-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("accloud-seed.json is not on the classpath");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            seed = new JSONObject(out.toString("UTF-8"));
            accounts = seed.getJSONArray("accounts");
            boxes = seed.getJSONArray("boxes");
            for (int i = 0; i < boxes.length(); i++) {
                prepareBox(boxes.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the AbleCloud seed", e);
        }
    }

    /** Fills lines from their template, turns relative times ("ago" seconds) or fixed ones ("recordTime") into stamps. */
    private static void prepareBox(JSONObject box) throws JSONException {
        String mac = box.getString("physicalDeviceId");
        JSONObject template = seed.getJSONObject("lineTemplates").getJSONObject(box.getString("subDomainId"));
        JSONArray lines = box.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = merge(copy(template), lines.getJSONObject(i));
            JSONObject ele = line.optJSONObject("ele");
            if (ele != null) {
                line.put("ele", relativeDates(ele));
            }
            lines.put(i, line);
        }
        for (String list : new String[]{"logs", "records"}) {
            JSONArray items = box.optJSONArray(list);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (list.equals("logs")) {
                    item = merge(copy(seed.getJSONObject("logTemplate")), item);
                    items.put(i, item);
                }
                long t = item.has("recordTime") ? item.getLong("recordTime") : System.currentTimeMillis() / 1000 - item.optLong("ago");
                item.remove("ago");
                item.put("recordTime", t).put("timeStamp", t).put("timeStr", time(t * 1000))
                        .put("uuid", UUID.randomUUID().toString()).put("gateWayMacAddr", mac);
            }
        }
    }

    /** Keys "y0", "m1", "d2"... (this year, last month, the day before yesterday) to "yyyy", "yyyy-MM", "yyyy-MM-dd". */
    private static JSONObject relativeDates(JSONObject ele) throws JSONException {
        JSONObject out = new JSONObject();
        for (Iterator<String> it = ele.keys(); it.hasNext(); ) {
            String k = it.next();
            char unit = k.charAt(0);
            Calendar c = Calendar.getInstance();
            c.add(unit == 'y' ? Calendar.YEAR : unit == 'm' ? Calendar.MONTH : Calendar.DAY_OF_MONTH,
                    -Integer.parseInt(k.substring(1)));
            String pattern = unit == 'y' ? "yyyy" : unit == 'm' ? "yyyy-MM" : "yyyy-MM-dd";
            out.put(new SimpleDateFormat(pattern, Locale.US).format(c.getTime()), ele.get(k));
        }
        return out;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    static JSONObject merge(JSONObject into, JSONObject from) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            into.put(k, from.get(k));
        }
        return into;
    }

    static ACException err(int code, String msg) {
        return new ACException(code, msg);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * In this stub the work runs at once on the calling thread against the in-memory data, and
     * only the callback is posted to the main looper, unlike the AbleCloud SDK, which sends each
     * request to its cloud service.
     */
    static <T> void call(final PayloadCallback<T> cb, Work<T> work) {
        T value = null;
        ACException error = null;
        try {
            value = work.run();
        } catch (ACException e) {
            error = e;
        } catch (JSONException e) {
            error = err(1999, "internal error: " + e.getMessage());
        } catch (RuntimeException e) {
            Log.w(TAG, "call failed", e);
            error = err(1991, "invalid parameter: " + e);
        }
        if (cb == null) {
            return;
        }
        final T v = value;
        final ACException e = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    cb.error(e);
                } else {
                    cb.success(v);
                }
            }
        });
    }

    static void call(final VoidCallback cb, final Work<?> work) {
        call(cb == null ? null : new PayloadCallback<Object>() {
            @Override
            public void success(Object result) {
                cb.success();
            }

            @Override
            public void error(ACException e) {
                cb.error(e);
            }
        }, new Work<Object>() {
            @Override
            public Object run() throws ACException, JSONException {
                return work.run();
            }
        });
    }

    static JSONObject account(String phoneOrEmail) throws JSONException {
        for (int i = 0; phoneOrEmail != null && !phoneOrEmail.isEmpty() && i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (phoneOrEmail.equals(a.optString("phone")) || phoneOrEmail.equals(a.optString("email"))) {
                return a;
            }
        }
        return null;
    }

    static JSONObject accountById(long userId) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getLong("userId") == userId) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    /** The signed-in account, or error 1992 (login needed). */
    static JSONObject me() throws ACException, JSONException {
        JSONObject a = session == 0 ? null : accountById(session);
        if (a == null) {
            throw err(1992, "not logged in");
        }
        if (!a.optString("password").equals(signedWith)) {
            throw err(3514, "token invalid: password changed");
        }
        return a;
    }

    static JSONObject newAccount() throws JSONException {
        long id = 1000;
        for (int i = 0; i < accounts.length(); i++) {
            id = Math.max(id, accounts.getJSONObject(i).getLong("userId"));
        }
        JSONObject a = new JSONObject().put("userId", id + 1).put("phone", "").put("email", "")
                .put("nickName", "").put("profile", new JSONObject().put("phoneMacId", ""));
        accounts.put(a);
        return a;
    }

    static ACUserInfo login(JSONObject a) throws JSONException {
        session = a.getLong("userId");
        signedWith = a.optString("password");
        Log.i(TAG, "signed in user " + session);
        return new ACUserInfo(session, a.optString("nickName"), a.optString("phone"));
    }

    /** Consumes the verify code last sent to the account, or error 3505. */
    static void useCode(String account, String code) throws ACException {
        if (code == null || !code.equals(verifyCodes.get(account))) {
            throw err(3505, "verify code error");
        }
        verifyCodes.remove(account);
    }

    static JSONObject box(long deviceId) throws JSONException {
        for (int i = 0; i < boxes.length(); i++) {
            if (boxes.getJSONObject(i).getLong("deviceId") == deviceId) {
                return boxes.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject boxByMac(String mac) throws JSONException {
        for (int i = 0; mac != null && i < boxes.length(); i++) {
            if (mac.equalsIgnoreCase(boxes.getJSONObject(i).getString("physicalDeviceId"))) {
                return boxes.getJSONObject(i);
            }
        }
        return null;
    }

    static int indexOf(JSONArray ids, long id) {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optLong(i) == id) {
                return i;
            }
        }
        return -1;
    }

    static boolean bound(JSONObject box, long userId) throws JSONException {
        return indexOf(box.getJSONArray("users"), userId) >= 0;
    }

    /** SSID of the phone's Wi-Fi. */
    public static String ssid() {
        return seed.optJSONObject("wifi").optString("ssid");
    }

    /** Boxes waiting for provisioning that join when the right Wi-Fi credentials are sent. */
    public static List<ACDeviceBind> waiting(String ssid, String password) {
        List<ACDeviceBind> found = new ArrayList<>();
        JSONObject wifi = seed.optJSONObject("wifi");
        if (!wifi.optString("ssid").equals(ssid) || !wifi.optString("password").equals(password)) {
            return found;
        }
        for (int i = 0; i < boxes.length(); i++) {
            JSONObject b = boxes.optJSONObject(i);
            if (b.optBoolean("waiting")) {
                found.add(new ACDeviceBind(b.optString("physicalDeviceId"), b.optLong("subDomainId")));
            }
        }
        return found;
    }

    /** A provisioned box goes online and gets its activation time. */
    public static void joined(String mac) {
        try {
            JSONObject b = boxByMac(mac);
            b.put("waiting", false).put("online", true);
            JSONObject info = b.getJSONObject("info");
            String now = time(System.currentTimeMillis());
            info.put("lastOnlineTime", now);
            if (info.optString("activeTime").isEmpty()) {
                info.put("activeTime", now);
            }
            Log.i(TAG, "box " + mac + " joined the Wi-Fi");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
