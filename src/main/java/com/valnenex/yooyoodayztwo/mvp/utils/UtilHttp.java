/*
 * Sends HTTP requests with OkHttp and delivers the results back on the thread that created the
 * object. Each instance builds its URLs from a base address (server_id) and a path (mdatas); the
 * setters change these before a request is made. Request bodies are form-encoded from a map. The
 * async OkHttp callback posts a Message to MyHandler, whose what code (0 failure, 1 body, 2 read
 * error) picks which listener method runs. A listener must be set before any response arrives.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UtilHttp {
    private static final String TAG = "OKHttpUitls";
    /**
     * One client is shared by all instances, so they all use the same connection pool.
     */
    public static OkHttpClient client = new OkHttpClient();
    /**
     * Handler() binds to the Looper of the thread that builds this object, so UtilHttp must be
     * created on a thread that has one, such as the main thread.
     */
    private MyHandler myHandler = new MyHandler();
    public String sessionid = "";
    public String server_id = "https://service.example/ALIYUN/";
    public String mdatas = "queryELe/";
    private OKHttpGetListener onOKHttpGetListener;

    public interface OKHttpGetListener {
        void success(String json);

        void error(String error_string);
    }

    /**
     * Sets the base URL and path back to their default values.
     */
    public void setCS() {
        server_id = "https://service.example/ALIYUN/";
        mdatas = "queryELe/";
    }

    /**
     * Switches to the plain HTTP host with an empty path, so requests go to the host root plus any
     * interface name.
     */
    public void setUrl() {
        server_id = "http://203.0.113.10:3000/";
        mdatas = "";

    }

    public void setUrl(String url, String interName) {
        mdatas = interName;
        server_id = url;

    }

    /**
     * Sends a form POST to server_id + mdatas, with the interface name in a "sign" header and not
     * in the URL.
     */
    public void get1(Context context, Map<String, String> tempMap, String interName) {

        Log.d("网络请求", "IOException= get(final Context context, Map<String, String> tempMap)");
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : tempMap.keySet()) {
            formBody.add(key, tempMap.get(key));
        }
        Request request = new Request.Builder().url(server_id + mdatas).addHeader("sign", interName).post(formBody.build()).build();
        get(context, request);
    }

    public void get(Context context, Map<String, String> tempMap, String interName) {
        Log.d("网络请求", "IOException= get(final Context context, Map<String, String> tempMap)");
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : tempMap.keySet()) {
            formBody.add(key, tempMap.get(key));
        }
        // Here the interface name is added to the end of the URL path.
        Request request = new Request.Builder().url(server_id + mdatas + interName).post(formBody.build()).build();
        get(context, request);
    }

    public void getGet(Context context, Map<String, String> tempMap, String interName) {
        Log.d("网络请求", "IOException= get(final Context context, Map<String, String> tempMap)");
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : tempMap.keySet()) {
            formBody.add(key, tempMap.get(key));
        }
        // Sends a GET to a fixed host with interName as the deviceNum query value. server_id and
        // mdatas are not used.
        Request request = new Request.Builder().get()
                .url("http://203.0.113.10:3000" + "/realLoadData?deviceNum=" + interName)
                .build();
        get(context, request);
    }

    public void get(Context context, Request request) {
        get(request);
    }

    /**
     * Queues the request on OkHttp's background threads. Results reach the listener only through
     * myHandler.
     */
    public void get(Request request) {
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Message message = myHandler.obtainMessage();
                Log.e("网络请求", "IOException=" + e.toString());
                message.obj = "请求失败";
                message.what = 0;
                myHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Message message = myHandler.obtainMessage();
                    // string() reads the whole body into memory. Any response that gets this far,
                    // whatever its HTTP status, goes to success with its text.
                    String json = response.body().string();
                    Log.d("网络请求", "json=" + json);
                    message.obj = json;
                    message.what = 1;
                    myHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while reading the body sends what=2 with no text, which the
                    // handler turns into a generic server-error message.
                    Message message = myHandler.obtainMessage();
                    message.what = 2;
                    myHandler.sendMessage(message);
                }
            }
        });
    }

    public void setOnOKHttpGetListener(OKHttpGetListener okHttpGetListener) {
        onOKHttpGetListener = okHttpGetListener;
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int w = msg.what;
            Log.d(TAG, "handleMessage() returned: " + msg);
            // Each what code leads to exactly one listener call: 0 and 2 go to error, and 1 goes
            // to success with the body text.
            if (w == 0) {
                String string = (String) msg.obj;
                onOKHttpGetListener.error(string);
            }
            if (w == 1) {
                String string = (String) msg.obj;
                onOKHttpGetListener.success(string);
            }
            if (w == 2) {
                onOKHttpGetListener.error("服务器异常");
            }

        }
    }
}
