/*
 * Sends GET requests on a shared OkHttp client and delivers each result to a ResultCallback on the
 * main thread. get builds a bodiless request and passes it to enqueue. enqueue's OkHttp callback
 * sorts the reply by HTTP status and by the body's JSON code field, and on success converts the
 * data field to the requested class. The static dispatch methods forward to postSuccess,
 * postFailure or postError, which queue the callback call at the front of the main looper's queue.
 */
package com.netease.yanxuan.prefetch.request;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.ResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile OkHttpHelper instance;
    public static OkHttpClient.Builder clientBuilder;
    /**
     * Static and set by the constructor, so enqueue uses the client built by the latest instance.
     */
    public static OkHttpClient client;
    public static final Class stringClass = String.class;
    public Handler handler;

    /**
     * Checks once without the lock and again inside it, so two threads racing past the first check
     * still create only one instance.
     */
    public static OkHttpHelper getInstance() {
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }
        return instance;
    }

    public OkHttpHelper() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        client = clientBuilder.build();
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * POST turns params into a form body and adds its length as Content-Length; GET sends no body.
     */
    public final Request buildRequest(String url, Map<String, String> params, HttpMethodType methodType) {
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");
        if (methodType == HttpMethodType.GET) {
            builder.get();
        } else if (methodType == HttpMethodType.POST) {
            RequestBody body = buildFormBody(params);
            builder.post(body);
            // An IOException while measuring only prints a trace; the request is built without
            // that header.
            try {
                builder.addHeader("Content-Length", body.contentLength() + "");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }


    public final RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Each entry adds one form field; params must be non-null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }


    public void get(String url, Class clazz, final ResultCallback callback) {
        // Empty params, since a GET carries no body.
        Request request = buildRequest(url, new HashMap<String, String>(), HttpMethodType.GET);
        enqueue(request, clazz, callback);
    }

    public enum HttpMethodType {
        GET,
        POST
    }


    public static void dispatchFailure(OkHttpHelper helper, final Response response, final String desc, final ResultCallback callback) {
        helper.postFailure(response, desc, callback);
    }

    public static void dispatchSuccess(OkHttpHelper helper, Response response, Object data, ResultCallback callback) {
        helper.postSuccess(response, data, callback);
    }

    public static void dispatchError(OkHttpHelper helper, final Response response, final ResultCallback callback, final Throwable throwable) {
        helper.postError(response, callback, throwable);
    }

    public final void postError(final Response response, final ResultCallback callback, final Throwable throwable) {
        // Front of the queue means this runs before main-thread messages already waiting.
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // Reads the code from response, which enqueue supplies non-null on this path.
                callback.onError(response, response.code(), throwable);
            }
        });
    }

    public final void postFailure(final Response response, final String desc, final ResultCallback callback) {
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(response, desc);
            }
        });
    }

    public final void postSuccess(final Response response, final Object data, final ResultCallback callback) {
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, data);
            }
        });
    }

    public void enqueue(Request request, final Class clazz, final ResultCallback callback) {
        // Callbacks arrive on an OkHttp worker thread, hence the hop to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body, so it is read exactly once.
                        JSONObject object = JSON.parseObject(response.body().string());
                        // A missing code reads as 0 and is treated as a failure.
                        if (object.getIntValue("code") == 200) {
                            // Only the data field is converted to clazz; e.g. with String.class,
                            // {"code":200,"data":"ok"} yields "ok".
                            Object data = object.getObject("data", clazz);
                            dispatchSuccess(OkHttpHelper.this, response, data, callback);
                        } else {
                            final String desc = object.getString("errorMsg");
                            dispatchFailure(OkHttpHelper.this, response, desc, callback);
                        }
                    } catch (Throwable throwable) {
                        // Parse or conversion errors land in onError.
                        dispatchError(OkHttpHelper.this, response, callback, throwable);
                    }
                } else {
                    // Closes the unread body before reporting the failure with an empty desc.
                    response.close();
                    dispatchFailure(OkHttpHelper.this, response, "", callback);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures carry a null response and an empty desc.
                dispatchFailure(OkHttpHelper.this, null, "", callback);
            }
        });
    }
}
