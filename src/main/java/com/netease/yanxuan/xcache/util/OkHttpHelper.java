/*
 * Sends asynchronous GET requests through one OkHttpClient with 10-second connect, write and read
 * timeouts. Each reply is parsed as JSON with "code", "data" and "errorMsg" fields. A body code of
 * 200 converts "data" to the requested class; any other code, an HTTP failure or a network error
 * becomes a failure, and parse errors become errors. Every outcome is posted to the front of the
 * main looper's queue, so callbacks always run on the main thread.
 */
package com.netease.yanxuan.xcache.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.xcache.ResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用于网络请求的工具类,仅提供基本实现,耗时操作在子线程
 */

public class OkHttpHelper {
    /**
     * Static, yet assigned in the constructor, so the shared client is set once the holder creates
     * the single instance.
     */
    public static OkHttpClient client;
    public static OkHttpClient.Builder clientBuilder;
    public Handler mainHandler;

    public enum HttpMethodType {
        GET, POST
    }

    public static OkHttpHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which makes creation lazy and
     * done only once.
     */
    public static final class InstanceHolder {
        public static final OkHttpHelper instance = new OkHttpHelper();
    }

    public OkHttpHelper() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        client = clientBuilder.build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // 仅提供get方法
    public void get(String url, final Class clazz, final ResultCallback callback) {
        // Always empty; GET does not use params.
        Map<String, String> params = new HashMap<>();
        Request request = buildRequest(url, params, HttpMethodType.GET);
        execute(request, clazz, callback);
    }

    public final Request buildRequest(String url, Map<String, String> params, HttpMethodType methodType) {
        Request.Builder builder = new Request.Builder();
        // Both headers are added for GET and POST alike.
        builder.url(url).addHeader("Content-Type","application/json").addHeader("charset","UTF-8");
        if (methodType == HttpMethodType.GET) {
            builder.get();
        } else if (methodType == HttpMethodType.POST) {
            RequestBody body = buildBody(params);
            builder.post(body);
            try {
                // The length comes from the encoded form body; if it cannot be read, the trace is
                // printed and the request goes out without it.
                builder.addHeader("Content-Length", ""+body.contentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    public final RequestBody buildBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one form field.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public void execute(Request request, final Class clazz, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            // 请求失败的callback在线程池中执行
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure passes a null response and an empty message.
                dispatchFailure(null, "", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 非2xx返回的都是失败的callback
                if (response.isSuccessful()) {
                    try {
                        // The body is read in full before parsing. For example,
                        // {"code":200,"data":{...}} calls onSuccess with data converted to clazz,
                        // while {"code":500,"errorMsg":"x"} calls onFailure with "x".
                        JSONObject resultObject = JSON.parseObject(response.body().string());
                        if (resultObject.getIntValue("code") == 200) {
                            Object data = resultObject.getObject("data", clazz);
                            dispatchSuccess(response, data, callback);
                        } else {
                            String errorMsg = resultObject.getString("errorMsg");
                            dispatchFailure(response, errorMsg, callback);
                        }
                    } catch (Throwable e) {
                        // Any throwable here, such as unparsable JSON or a null parse result,
                        // becomes onError carrying the HTTP status code.
                        dispatchError(response, callback, e);
                    }
                } else {
                    // The body is closed before dispatch, so the failure callback receives a
                    // response whose body is already closed.
                    response.close();
                    dispatchFailure(response, "", callback);
                }
            }
        });
    }

    public final void dispatchError(final Response response, final ResultCallback callback, final Throwable e) {
        // 数据异常的callback也放在主线程中执行
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // Only called from onResponse, so response is never null here.
                callback.onError(response, response.code(), e);
            }
        });
    }

    public final void dispatchSuccess(final Response response, final Object data, final ResultCallback callback) {
        // 成功的callback放在主线程中执行
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, data);
            }
        });
    }

    public final void dispatchFailure(final Response response, final String errorMsg, final ResultCallback callback) {
        // 请求失败的callback放在主线程中执行
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(response, errorMsg);
            }
        });
    }

}
