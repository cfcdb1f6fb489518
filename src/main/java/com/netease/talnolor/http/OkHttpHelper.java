/*
 * Wraps one OkHttp client with 10-second connect, read and write timeouts and offers GET, HEAD and
 * POST helpers that report to a ResultCallback on the Android main thread. Asynchronous JSON calls
 * go through requestJson, which parses the body, checks its code field with StatusCodes and
 * converts the data field to the requested class. Each outcome passes through a static dispatch
 * method to postSuccess, postFailure or postError, and each of those posts the callback to the
 * main looper. postForString blocks instead and returns the raw body text on the caller's thread.
 */
package com.netease.talnolor.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hthttp.StatusCodes;

import app.network.ResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpHelper {

    /**
     * Static, yet assigned in the constructor, so every new OkHttpHelper replaces the client that
     * all instances share; getInstance constructs only once.
     */
    public static OkHttpClient.Builder clientBuilder;
    public static OkHttpClient client;
    public static volatile OkHttpHelper instance;

    public Handler mainHandler;
    public static final Class stringClass = String.class;

    public enum HttpMethodType {
        GET,
        POST
    }

    public OkHttpHelper() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        client = clientBuilder.build();

        // Bound to the main looper so that every callback runs on the UI thread, not on OkHttp's
        // worker threads.
        mainHandler = new Handler(Looper.getMainLooper());
    }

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

    public final Request buildRequest(String url, String params, HttpMethodType methodType) {
        Request.Builder requestBuilder = new Request.Builder();
        // These two headers reach only the GET request, because the POST branch below starts again
        // from a new builder.
        requestBuilder = requestBuilder.url(url)
                .header("Content-Type", "application/json")
                .header("charset", "UTF-8");

        Request request;
        if (methodType == HttpMethodType.GET) {
            request = requestBuilder.get().build();
        } else {
            // The POST body's media type supplies the JSON content type, and params is sent
            // verbatim as the body text.
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, params);

            request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
        }

        return request;
    }

    public final Request buildRequestWithParams(String url, Map<String, String> params, HttpMethodType type) {

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = requestBuilder.url(url)
                .header("Content-Type", "application/json")
                .header("charset", "UTF-8");

        // A null type matches neither branch, so the request keeps OkHttp's default GET; for GET
        // the params map is not added to the URL.
        if (type == HttpMethodType.GET) {
            requestBuilder.get();
        } else if (type == HttpMethodType.POST) {
            RequestBody body = buildFormBody(params);
            requestBuilder.post(body);
            try {
                // contentLength of a form body is computed from its encoded bytes; if it throws,
                // the trace is printed and the request is built without this header.
                requestBuilder.header("Content-Length", "" + body.contentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return requestBuilder.build();
    }

    public final RequestBody buildFormBody(Map<String, String> params){
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBodyBuilder.add(entry.getKey(), entry.getValue());
        }
        return formBodyBuilder.build();
    }

    public void getObject(String url, Class clz, final ResultCallback callback) {
        // An empty map, so nothing is added to the GET request.
        Request request = buildRequestWithParams(url, new HashMap<String, String>(), HttpMethodType.GET);
        requestJson(request, clz, callback);
    }

    public void getRaw(String url, final ResultCallback callback) {
        // HEAD fetches status and headers only; the helper passes the Response itself with an
        // empty string as the result.
        Request request = new Request.Builder()
                .head()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure has no response, so the callback receives null.
                dispatchFailure(OkHttpHelper.this, null, "", callback);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Any HTTP response counts as success here, error statuses included; the callback
                // must inspect the Response code itself.
                dispatchSuccess(OkHttpHelper.this, response, "", callback);
            }
        });
    }

    /**
     * Blocks on execute, so on Android it must run off the main thread; it returns an empty string
     * when the body is null or an IOException occurs.
     */
    public String postForString(String url, String params) {
        Request request = buildRequest(url, params, HttpMethodType.POST);
        Call call = client.newCall(request);
        String response = "";
        try {
            ResponseBody body = call.execute().body();
            if (body != null) {
                response = body.string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public void postJson(String url, Class clz, String body, final ResultCallback callback) {
        Request request = buildRequest(url, body, HttpMethodType.POST);
        requestJson(request, clz, callback);
    }

    public void postWithParams(String url, Class clz, Map<String, String> params, final ResultCallback callback) {
        Request request = buildRequestWithParams(url, params, HttpMethodType.POST);
        requestJson(request, clz, callback);
    }

    /**
     * These static forwarders let the anonymous callbacks reach the instance methods of a given
     * helper.
     */
    public static void dispatchFailure(OkHttpHelper helper, Response res, String errorMsg, ResultCallback callback){
        helper.postFailure(res, errorMsg, callback);
    }

    public static void dispatchSuccess(OkHttpHelper helper, Response res, Object result, ResultCallback callback) {
        helper.postSuccess(res, result, callback);
    }

    public static void dispatchError(OkHttpHelper helper, Response res, ResultCallback callback, Throwable e) {
        helper.postError(res, callback, e);
    }

    public final void postFailure(final Response response, final String errorMsg, final ResultCallback callback) {
        // postAtFrontOfQueue runs the callback ahead of messages already waiting on the main
        // thread.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(response, errorMsg);
            }
        });
    }

    public final void postError(final Response response, final ResultCallback callback, final Throwable e) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // Reads the status code from response, which is non-null on the one path that
                // calls this: requestJson's onResponse.
                callback.onError(response, response.code(), e);
            }
        });
    }

    public final void postSuccess(final Response response, final Object result, final ResultCallback callback) {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, result);
            }
        });
    }

    public void requestJson(Request request, final Class clz, final ResultCallback callback) {
        Callback internalCallback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                dispatchFailure(OkHttpHelper.this, null, "", callback);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // isSuccessful covers HTTP status codes 200 through 299.
                if (response.isSuccessful()) {
                    try {
                        //  Success request, parsing JSON
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        if (StatusCodes.isSuccess(jsonObject.getIntValue("code"))) {
                            //  Request successed
                            Object result = jsonObject.getObject("data", clz);

                            dispatchSuccess(OkHttpHelper.this, response, result, callback);
                        } else {
                            // Missing errorMsg yields null as the message passed to onFailure.
                            String errorMsg = jsonObject.getString("errorMsg");
                            dispatchFailure(OkHttpHelper.this, response, errorMsg, callback);
                        }
                    } catch (Throwable e) {
                        //  Parse JSON error
                        dispatchError(OkHttpHelper.this, response, callback, e);
                    }
                } else {
                    //  Unsuccessed status code
                    response.close();
                    // The unread body was closed above, so the callback can still use the status
                    // and headers but not the body.
                    dispatchFailure(OkHttpHelper.this, response, "", callback);
                }
            }
        };

        // The callbacks above run on an OkHttp dispatcher thread, where the JSON parsing happens;
        // only the final ResultCallback call moves to the main thread.
        client.newCall(request).enqueue(internalCallback);
    }
}
