/*
 * Sends asynchronous HTTP POST requests through one OkHttpClient shared by all instances. Each
 * outcome goes to a single listener on the thread that created the instance. post and post4g build
 * a form or JSON body from a map, prefix url to the interface name and hand the request to get,
 * which enqueues it. OkHttp callbacks run on a worker thread, so get wraps each result in a
 * Message for MyHandler, which calls OKHttpGetListener. Call setUrl and setOnOKHttpGetListener
 * before a request, and keep the listener set until the reply is handled.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UtilHttp {
    public static String URL_HOST1 = "https://iot.example/ALIYUN/queryELe/";
    private static final String TAG = "OKHttpUitls";
    public String url;
    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Built with the no-argument Handler constructor when the instance is created, so the instance
     * must be created on a thread with a Looper, and listener callbacks run on that thread.
     */
    private MyHandler myHandler = new MyHandler();
    public  String sessionid = "";
    public void setUrl(String url){
        this.url = url;
    }

    /**
     * 表单或JSON方式post，JSON方式时token放入请求头
     * @param tempMap
     * @param interName
     */
    public void post4g(final Context context, Map<String, String> tempMap, String interName){
        FormBody.Builder formBody = new FormBody.Builder();
        boolean isJson = false;
        String content_type = "";
        for (String key : tempMap.keySet()) {
            if("Content-Type".equals(key)){
                content_type = tempMap.get(key);
                isJson = true;
                break;
            }
            formBody.add(key, tempMap.get(key));
        }
        Request request;
        if(isJson){
            String token = "";
            // The token is taken out of the caller's map before serializing, so it travels only in
            // the header and the caller's map no longer holds it.
            if(tempMap.get("token") != null){
                token = tempMap.get("token");
                tempMap.remove("token");
            }

            RequestBody rb =
                    FormBody.create(MediaType.parse
                            ("application/json"),
                            new JSONObject(tempMap).toString());
            // An absent or empty token leaves the token header off.
            if(token != null && !token.equals("")){
                request = new Request.Builder()
                        .url(url+interName)
                        .addHeader("Content-Type", content_type)
                        .addHeader("token", token)
                        .post(rb)
                        .build();
            }else {
                request = new Request.Builder()
                        .url(url + interName)
                        .addHeader("Content-Type", content_type)
                        .post(rb)
                        .build();
            }
        }else {
            request = new Request.Builder()
                    .url(url+interName)
                    .post(formBody.build())
                    .build();
        }
        get(context, request);
    }

    /**
     * 表单或JSON方式post
     * @param tempMap
     * @param interName
     */
    public void post(final Context context, Map<String, String> tempMap, String interName){
        Log.d("网络请求", "IOException= get(final Context context, Map<String, String> tempMap)");
        FormBody.Builder formBody = new FormBody.Builder();
        boolean isJson = false;
        String content_type = "";
        for (String key : tempMap.keySet()) {
            if("Content-Type".equals(key)){
                content_type = tempMap.get(key);
                isJson = true;
                break;
            }
            formBody.add(key, tempMap.get(key));
        }
        Request request;
        if(isJson){
            RequestBody rb =
                    FormBody.create(MediaType.parse
                            ("application/json"),
                            new JSONObject(tempMap).toString());
            request = new Request.Builder()
                    .url(url+interName)
                    .addHeader("Content-Type", content_type)
                    .post(rb)
                    .build();
        }else {
            request = new Request.Builder()
                    .url(url+interName)
                    .post(formBody.build())
                    .build();
        }
        get(context, request);
    }

    /**
     * okhttp的异步请求
     * @param context
     * @param request
     */
    public void get(final Context context, Request request){
        client.newCall(request).enqueue(new Callback() {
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
                    String json = response.body().string();
                    Log.d("网络请求", "json="+json);
                    message.obj = json;
                    message.what = 1;
                    myHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("网络请求", "e="+e.toString());
                    Message message = myHandler.obtainMessage();
                    message.what = 2;
                    myHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * okhttp的异步请求
     * @param request
     */
    public void get(Request request){
        client.newCall(request).enqueue(new Callback() {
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

                Message message = myHandler.obtainMessage();

                String json = response.body().string();
                Log.d("网络请求", "json="+json);
                message.obj = json;
                message.what = 1;
                myHandler.sendMessage(message);
            }
        });
    }

    /**
     * Receives the response body on success, or a failure text on transport or body-read errors.
     */
    public interface OKHttpGetListener{
        void success(String responseString);
        void error(String errString);
    }
    /**
     * Runs on the Looper of the thread that created the enclosing instance; message codes outside
     * 0 to 2 are ignored.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int w = msg.what;
            Log.d(TAG, "handleMessage() returned: " + msg);
            if(w == 0){
                String error = (String) msg.obj;
                onOKHttpGetListener.error(error);
            }
            if(w == 1){
                String json = (String) msg.obj;
                onOKHttpGetListener.success(json);
            }
            if(w == 2){
                onOKHttpGetListener.error("服务器异常");
            }
        }
    }
    private OKHttpGetListener onOKHttpGetListener;
    public void setOnOKHttpGetListener(OKHttpGetListener onOKHttpGetListener){
        this.onOKHttpGetListener = onOKHttpGetListener;
    }
}
