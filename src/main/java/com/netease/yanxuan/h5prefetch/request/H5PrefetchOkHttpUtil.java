/*
 * Runs H5 prefetch HTTP calls on one OkHttp client with 10-second connect, read and write timeouts
 * and a cookie jar backed by cookieStore. post and get build a request, and enqueue sends it
 * asynchronously. The response body is parsed as JSON, and its code field is checked before the
 * result is handed back. Each outcome is posted to the main looper, so HttpCallback methods run on
 * the UI thread. The same cookieStore lets getCsrf read the yx_csrf cookie and syncCookies refill
 * it from AbTestUtils.getCookies().
 */
package com.netease.yanxuan.h5prefetch.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import abtest.AbTestUtils;

import cookie.CookieJarImpl;
import cookie.CookieStore;

import com.netease.hearttouch.hthttp.HttpCallback;
import log.LogSwitch;
import api.ApiCodeUtils;
import util.collection.CollectionUtils2;
public class H5PrefetchOkHttpUtil {

    public final Handler mainHandler;
    public final CookieStore cookieStore;

    public enum HttpMethodType{
        GET,
        POST
    }

    /**
     * Lazily created in getInstance with a second null check inside the class lock, so concurrent
     * first calls build only one instance.
     */
    public static H5PrefetchOkHttpUtil instance;

    public static H5PrefetchOkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (H5PrefetchOkHttpUtil.class) {
                if (instance == null) {
                    instance = new H5PrefetchOkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Static, yet assigned in the constructor, so each new instance replaces the client used by
     * every enqueue call.
     */
    public static OkHttpClient client;

    public H5PrefetchOkHttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        cookieStore = new CookieStore();
        CookieJarImpl cookieJar = new CookieJarImpl(cookieStore);
        builder.cookieJar(cookieJar);
        client = builder.build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sends jsonStr as an application/json POST body; className is passed through to enqueue but
     * does not affect how the result is delivered.
     */
    public void post(final String url, Class className, String jsonStr, HttpCallback callback) {
        enqueue(buildPostOrGetRequest(url, jsonStr, HttpMethodType.POST), className, callback);
    }
    public void get(final String url, Class className, HttpCallback callback) {
        // The empty map and GET mode mean no body is built; any query must already be part of url.
        enqueue(buildRequestWithParams(url, new HashMap<String, String>(), HttpMethodType.GET), className, callback);
    }

    /**
     * For POST a fresh builder is used, so the Content-Type and charset headers added above apply
     * only to the GET branch; the POST content type comes from the RequestBody media type instead.
     */
    public final Request buildPostOrGetRequest(String url, String jsonString, HttpMethodType methodType) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");
        if (HttpMethodType.GET == methodType) {
            return requestBuilder.get().build();
        } else {
            Request.Builder builder = new Request.Builder();
            RequestBody formBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
            return builder.url(url).post(formBody).build();
        }
    }

    /**
     * Unlike post(), POST here sends params as a form-encoded body. Content-Length is set from
     * that body; if measuring its length throws IOException, the header is skipped and the request
     * is still built.
     */
    public final Request buildRequestWithParams(final String url, final Map<String, String> params, HttpMethodType methodType) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");
        if (HttpMethodType.GET == methodType) {
            requestBuilder.get();
        } else if (HttpMethodType.POST == methodType) {
            RequestBody body = buildFormBody(params);
            requestBuilder.post(body);
            try {
                requestBuilder.addHeader("Content-Length", body.contentLength() + "");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return requestBuilder.build();
    }

    /**
     * 将参数转换为 FormBody
     *
     * @param params 参数
     * @return FormBody
     */
    public final RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // Entries are added in the map's iteration order, so field order in the body follows
        // whatever Map implementation the caller passes.
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            formBodyBuilder.add(entry.getKey(), entry.getValue());
        }
        return formBodyBuilder.build();
    }

    public void enqueue(Request request, final Class clazz, final HttpCallback callback) {
        // OkHttp runs these callbacks on its own worker threads, which is why every outcome goes
        // through the deliver* methods.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure is reported with a null response and an empty message.
                deliverFailure(null, "", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx responses are parsed. A JSON code accepted by ApiCodeUtils.isSuccess
                // delivers the raw body string, not a parsed object; any other code delivers the
                // body's errorMsg as a failure.
                if (response.isSuccessful()) {
                    try {
                        String temp = response.body().string();
                        JSONObject contentObject = JSON.parseObject(temp);
                        int code = contentObject.getIntValue("code");
                        if (ApiCodeUtils.isSuccess(code)) {
                            deliverSuccess(response, temp, callback);
                        } else {
                            String errorMsg = contentObject.getString("errorMsg");
                            deliverFailure(response, errorMsg, callback);
                        }
                    } catch (Throwable t) {
                        // Catches anything thrown while reading or parsing the body, including a
                        // non-JSON body, and reports it as an error with the response attached.
                        deliverError(response, callback, t);
                    }
                } else {
                    // The non-2xx body is closed unread, then the response is passed on with an
                    // empty message.
                    response.close();
                    deliverFailure(response, "", callback);
                }
            }
        });
    }

    public final void deliverError(final Response response, final HttpCallback callback, final Throwable t) {
        if (callback == null) {
            return;
        }
        // postAtFrontOfQueue runs the callback on the main thread ahead of messages already
        // waiting there. response.code() needs a non-null response; the only caller, in
        // onResponse, always supplies one.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onError(response, response.code(), t);
            }
        });
    }

    public final void deliverFailure(final Response response, final String msg, final HttpCallback callback) {
        // A null callback drops the result silently; the same check guards deliverError and
        // deliverSuccess.
        if (callback == null) {
            return;
        }
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(response, msg);
            }
        });
    }

    public final void deliverSuccess(final Response response, final Object result, final HttpCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, result);
            }
        });
    }

    /**
     * Returns the value of the first cookie named yx_csrf in the store, or null when the store is
     * empty or holds no such cookie. The lookup is logged only when LogSwitch.enabled is set.
     */
    public String getCsrf() {
        List<Cookie> cookies = cookieStore.getCookies();
        if (CollectionUtils2.isEmpty(cookies)) {
            if (LogSwitch.enabled) {
                Log.i("Calvin", "getCSRF: null");
            }
            return null;
        }

        for (Cookie cookie : cookies) {
            if (cookie.name().equals("yx_csrf")) {
                if (LogSwitch.enabled) {
                    Log.i("Calvin", "getCSRF: " + cookie.value());
                }
                return cookie.value();
            }
        }
        if (LogSwitch.enabled) {
            Log.i("Calvin", "getCSRF: null");
        }
        return null;
    }

    public void syncCookies() {
        // Replaces the jar's cookie state with the cookies from AbTestUtils, so later requests and
        // getCsrf see them.
        cookieStore.sync(AbTestUtils.getCookies());
    }
}
