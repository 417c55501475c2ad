// Stand-in for the plain HTTP servers the app calls (roles, addresses, app version, 4G SIM, load names, WeChat's OAuth), written for this project.
package stubserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.AddressUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.FourGUtiles;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.HttpHelpers;
import com.valnenex.yooyoodayztwo.mvp.Constants;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP server on 127.0.0.1 (ephemeral port) answering every interface by the last segment of
 * its path, with state in memory seeded from /http-seed.json (or the file named by the system
 * property stub.http.seed). Replies have the form the app's parsers read: "code" "200" on success,
 * "201" when nothing is stored.
 */
public class StubHttpServer {
    private static final String TAG = "StubHttpServer";
    private static StubHttpServer instance;

    private final HttpServer server;
    /** deviceName (upper case) + "|" + phone -> role "0".."3". */
    private final Map<String, String> roles = new HashMap<>();
    /** gateWayMacAddr -> address. */
    private final Map<String, String> addresses = new HashMap<>();
    /** appName -> appVersionName (JSON text with versionStr, message, versionId). */
    private final Map<String, String> appVersions = new HashMap<>();
    /** deviceId (upper case) -> {deviceId, ICCID, state}. */
    private final Map<String, JSONObject> iccids = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    /** WeChat OAuth: sign-in code -> user {openid, nickname, headimgurl}; access_token -> user. */
    private final Map<String, JSONObject> wxCodes = new HashMap<>();
    private final Map<String, JSONObject> wxTokens = new HashMap<>();
    private JSONObject fourG;
    private JSONObject loads;

    private StubHttpServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Drops what earlier runs stored and takes the state of the seed. */
    private synchronized void seed(JSONObject seed) throws JSONException {
        roles.clear();
        addresses.clear();
        appVersions.clear();
        iccids.clear();
        tokens.clear();
        wxCodes.clear();
        wxTokens.clear();
        JSONArray a = seed.optJSONArray("deviceRoles");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            roles.put(roleKey(o.getString("deviceName"), o.getString("phone")), o.getString("role"));
        }
        a = seed.optJSONArray("addresses");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            addresses.put(o.getString("gateWayMacAddr"), o.getString("address"));
        }
        a = seed.optJSONArray("appVersions");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            appVersions.put(o.getString("appName"), o.get("appVersionName").toString());
        }
        a = seed.optJSONArray("iccids");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            iccids.put(o.getString("deviceId").toUpperCase(), o);
        }
        a = seed.optJSONArray("weixinCodes");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            wxCodes.put(o.getString("code"), o);
        }
        fourG = seed.optJSONObject("fourG") != null ? seed.getJSONObject("fourG") : new JSONObject();
        loads = seed.optJSONObject("loads") != null ? seed.getJSONObject("loads") : new JSONObject();
    }

    /** Starts the server once; each call (each run of the app) starts again from the seed. */
    public static synchronized StubHttpServer start() {
        try {
            if (instance == null) {
                instance = new StubHttpServer();
                Log.i(TAG, "listening on " + instance.baseUrl());
            }
            instance.seed(new JSONObject(readSeed()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stub HTTP server could not start", e);
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Points the app's server URL constants at baseUrl, keeping each one's path. The mvp UtilHttp
     * builds its URLs from instance fields and a fixed address, so its shared client instead gets
     * one that sends every request to baseUrl (same path and query).
     */
    public static void pointAppAt(String baseUrl) {
        UtilHttp.URL_HOST1 = rebase(UtilHttp.URL_HOST1, baseUrl);
        AddressUtils.ADDRESS_domain = rebase(AddressUtils.ADDRESS_domain, baseUrl);
        FourGUtiles.FG_domain = rebase(FourGUtiles.FG_domain, baseUrl);
        FourGUtiles.FG_domain1 = rebase(FourGUtiles.FG_domain1, baseUrl);
        HttpHelpers.FG_domain = rebase(HttpHelpers.FG_domain, baseUrl);
        Constants.WX_API_HOST = rebase(Constants.WX_API_HOST, baseUrl);
        final HttpUrl target = HttpUrl.parse(baseUrl);
        com.valnenex.yooyoodayztwo.mvp.utils.UtilHttp.client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                }).build();
    }

    private static String rebase(String url, String baseUrl) {
        String path = URI.create(url).getRawPath();
        return baseUrl + (path == null ? "" : path);
    }

    private static String readSeed() throws IOException {
        String file = System.getProperty("stub.http.seed");
        InputStream in = file != null ? new FileInputStream(file) : StubHttpServer.class.getResourceAsStream("/http-seed.json");
        if (in == null) {
            throw new IOException("http-seed.json not on the classpath");
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static String roleKey(String deviceName, String phone) {
        return String.valueOf(deviceName).toUpperCase() + "|" + phone;
    }

    /** Query, form or JSON body fields, plus the "token" header, as one map. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> p = new HashMap<>();
        addForm(p, exchange.getRequestURI().getRawQuery());
        String body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && body.trim().startsWith("{")) {
            JSONObject json = new JSONObject(body);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                p.put(key, json.get(key).toString());
            }
        } else {
            addForm(p, body);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null) {
            p.put("token", token);
        }
        return p;
    }

    private static void addForm(Map<String, String> p, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JSONObject reply;
        try {
            Map<String, String> p = params(exchange);
            synchronized (this) {
                reply = answer(name, p);
            }
            Log.d(TAG, exchange.getRequestMethod() + " " + path + " " + p.keySet() + " -> " + reply.optString("code"));
        } catch (JSONException e) {
            reply = new JSONObject();
            try {
                reply.put("code", "400").put("msg", e.toString());
            } catch (JSONException ignored) {
                // put with a string key and value does not fail
            }
        }
        byte[] bytes = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static JSONObject reply(String code, Object data) throws JSONException {
        JSONObject o = new JSONObject().put("code", code);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    private JSONObject answer(String name, Map<String, String> p) throws JSONException {
        String deviceName = p.get("deviceName");
        String phone = p.get("phone");
        switch (name) {
            case "setDeviceRole":
                if (deviceName == null || phone == null || p.get("roleNum") == null) {
                    return reply("400", null).put("msg", "缺少参数");
                }
                roles.put(roleKey(deviceName, phone), p.get("roleNum"));
                return reply("200", null).put("msg", "设置成功");
            case "queryDeviceRole": {
                String role = roles.get(roleKey(deviceName, phone));
                if (role == null) {
                    return reply("201", null).put("msg", "无绑定数据");
                }
                return reply("200", new JSONObject().put("deviceName", deviceName).put("phone", phone).put("role", role));
            }
            case "setAddress":
                if (p.get("gateWayMacAddr") == null || p.get("address") == null) {
                    return reply("400", null).put("msg", "缺少参数");
                }
                addresses.put(p.get("gateWayMacAddr"), p.get("address"));
                return reply("200", null);
            case "getAddress": {
                String mac = p.get("gateWayMacAddr");
                String address = addresses.get(mac);
                if (address == null) {
                    return reply("201", null).put("msg", "未录入位置信息");
                }
                return reply("200", new JSONObject().put("gateWayMacAddr", mac).put("address", address));
            }
            case "queryAppVersion": {
                String appName = p.get("appName");
                String version = appVersions.get(appName);
                if (version == null) {
                    return reply("201", "");
                }
                return reply("200", new JSONObject().put("appName", appName).put("appVersionName", version));
            }
            case "setAppVersion":
                if (p.get("appName") == null || p.get("appVersionName") == null) {
                    return reply("400", null).put("msg", "缺少参数");
                }
                appVersions.put(p.get("appName"), p.get("appVersionName"));
                return reply("200", null).put("msg", "设置成功");
            case "token":
                if (!fourG.optString("accountName").equals(p.get("accountName")) || !fourG.optString("pwd").equals(p.get("pwd"))) {
                    return reply("500", null).put("msg", "账号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                return reply("200", token);
            case "info":
            case "state":
            case "insert":
                return sim(name, p);
            case "insertICCID":
                if (p.get("deviceId") == null || p.get("ICCID") == null) {
                    return reply("400", null).put("msg", "缺少参数");
                }
                iccids.put(p.get("deviceId").toUpperCase(), new JSONObject()
                        .put("deviceId", p.get("deviceId")).put("ICCID", p.get("ICCID")).put("state", p.get("state")));
                return reply("200", null);
            case "selecICCID": {
                JSONObject record = p.get("deviceId") == null ? null : iccids.get(p.get("deviceId").toUpperCase());
                return record == null ? reply("201", null) : reply("200", record);
            }
            case "deleteICCID":
                return p.get("deviceId") != null && iccids.remove(p.get("deviceId").toUpperCase()) != null
                        ? reply("200", null) : reply("201", null);
            // Only the code parameter is read; appid, secret and grant_type are ignored, whereas
            // WeChat's access_token endpoint rejects a request without a valid appid and secret.
            case "access_token": {
                // a sign-in code is good for one exchange
                JSONObject user = wxCodes.remove(String.valueOf(p.get("code")));
                if (user == null) {
                    return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code");
                }
                // The token is kept with no expiry, so it stays valid until the next seed rather
                // than for the 7200 seconds reported, as WeChat's access tokens would.
                String accessToken = UUID.randomUUID().toString();
                wxTokens.put(accessToken, user);
                return new JSONObject().put("access_token", accessToken).put("expires_in", 7200)
                        .put("openid", user.getString("openid")).put("scope", "snsapi_userinfo");
            }
            // Answers with openid, nickname and headimgurl only, while WeChat's userinfo also
            // returns fields such as sex, province, city, country and privilege.
            case "userinfo": {
                JSONObject user = wxTokens.get(String.valueOf(p.get("access_token")));
                if (user == null || !user.getString("openid").equals(p.get("openid"))) {
                    return new JSONObject().put("errcode", 40014).put("errmsg", "invalid access_token");
                }
                return new JSONObject().put("openid", user.getString("openid")).put("nickname", user.getString("nickname"))
                        .put("headimgurl", user.getString("headimgurl"));
            }
            case "realLoadData": {
                JSONArray electricity = loads.optJSONArray(String.valueOf(p.get("deviceNum")));
                return new JSONObject().put("deviceNum", p.get("deviceNum"))
                        .put("electricity", electricity != null ? electricity : new JSONArray());
            }
            default:
                return reply("404", null).put("msg", "unknown interface " + name);
        }
    }

    /** 4G card service calls: they need a token from "token" and find the card by iccid or sn. */
    private JSONObject sim(String name, Map<String, String> p) throws JSONException {
        if (!tokens.contains(p.get("token"))) {
            return reply("401", null).put("msg", "token无效");
        }
        JSONObject card = null;
        JSONArray sims = fourG.optJSONArray("sims");
        for (int i = 0; sims != null && i < sims.length() && card == null; i++) {
            JSONObject s = sims.getJSONObject(i);
            if (s.optString("iccid").equals(p.get("iccid")) || s.optString("sn").equalsIgnoreCase(String.valueOf(p.get("sn")))) {
                card = s;
            }
        }
        if (card == null) {
            return reply("404", null).put("msg", "未找到该卡");
        }
        if (name.equals("state")) {
            return reply("200", new JSONObject().put("iccid", card.getString("iccid")).put("state", card.getLong("state")));
        }
        if (name.equals("insert")) {
            JSONArray orders = card.optJSONArray("orders");
            if (orders == null) {
                orders = new JSONArray();
                card.put("orders", orders);
            }
            orders.put(new JSONObject().put("orderId", p.get("orderId")).put("price", p.get("price")).put("remark", p.get("remark")));
            return reply("200", null).put("msg", "充值成功");
        }
        return reply("200", card);
    }
}
