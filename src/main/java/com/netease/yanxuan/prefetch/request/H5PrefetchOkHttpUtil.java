/*
 * Sends H5 prefetch HTTP requests on one shared OkHttp client whose cookies live in an in-memory
 * store. Cookies set by responses or by saveCookies go out on later requests and can be read back,
 * as getCsrf does. Callers use getJson or postJson; both build a request and hand it to enqueue.
 * enqueue sorts each reply into success, failure or error by HTTP status and by the body's JSON
 * code field. Results reach the ResultCallback through the post methods, which queue them at the
 * front of the main thread's message queue.
 */
package com.netease.yanxuan.prefetch.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.ResultCallback;

import app.util3.CollectionUtils;

import app.cookie.CookieManager2;
import app.cookie.MemoryCookieStore;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import prefetch.H5PrefetchManager;

public class H5PrefetchOkHttpUtil {
    /**
     * Static, but assigned by the constructor; getInstance keeps to one instance, so the client
     * built there is the one enqueue uses.
     */
    public static OkHttpClient httpClient;

    /**
     * Cookie storage behind the client's cookie jar; getCsrf reads it and saveCookies writes it.
     */
    public final MemoryCookieStore cookieJar;
    /**
     * Bound to the main looper so callbacks run on the UI thread.
     */
    public final Handler handler;

    /**
     * The instance is created when SingletonHolder is first loaded, and JVM class initialization
     * makes that happen once even under concurrent calls.
     */
    public static H5PrefetchOkHttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final H5PrefetchOkHttpUtil INSTANCE = new H5PrefetchOkHttpUtil();
    }

    public H5PrefetchOkHttpUtil() {
        final CookieManager2 cookieManager;

        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        cookieJar = new MemoryCookieStore();
        // The store is wrapped rather than set directly, so the client reads and writes cookies
        // through CookieManager2 while the same store stays reachable here.
        cookieManager = new CookieManager2(cookieJar);
        clientBuilder.cookieJar(cookieManager);
        httpClient = clientBuilder.build();

        handler = new Handler(Looper.getMainLooper());
    }


    public final Request buildJsonRequest(String url, String content, HttpMethodType methodType) {
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");
        // GET returns with the two headers and no body; any other type becomes a POST with content
        // as the JSON body.
        if (methodType == HttpMethodType.GET) {
            return builder.get().build();
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
            return new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        }
    }

    public final Request buildFormRequest(String url, Map<String, String> params, HttpMethodType methodType) {
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");
        // Only POST gets a body; a null type leaves the builder at its default, a bodiless GET.
        if (methodType == HttpMethodType.GET) {
            builder.get();
        } else if (methodType == HttpMethodType.POST) {
            RequestBody body = buildFormBody(params);
            builder.post(body);
            // If the length can't be computed, the trace is printed and the request goes out
            // without the explicit header.
            try {
                builder.addHeader("Content-Length", "" + body.contentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }


    public final RequestBody buildFormBody(Map<String, String> params) {
        final FormBody.Builder builder = new FormBody.Builder();
        // Each entry becomes one form field in the map's iteration order; an empty map yields an
        // empty body, and params must not be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }


    public void getJson(String url, Class clazz, final ResultCallback callback) {
        // An empty map is passed because a GET carries no form body.
        Request request = buildFormRequest(url, new HashMap<String, String>(), HttpMethodType.GET);
        enqueue(request, clazz, callback);
    }

    /**
     * Scans the stored cookies for one named yx_csrf and returns its value. Returns null when the
     * store is empty or has no such cookie; with debug on, it logs which case occurred.
     */
    public String getCsrf() {
        List<Cookie> cookies = cookieJar.getCookies();
        if (!CollectionUtils.isEmpty(cookies)) {
            for (Cookie cookie : cookies) {
                if (cookie.name().equals("yx_csrf")) {
                    if (H5PrefetchManager.DEBUG) {
                        Log.i("PrefetchDebug", "getCSRF: found");
                    }
                    return cookie.value();
                }
            }
        }
        if (H5PrefetchManager.DEBUG) {
            Log.i("PrefetchDebug", "getCSRF: null");
        }
        return null;
    }

    public void postJson(String url, Class clazz, String requestBody, final ResultCallback callback) {
        // requestBody is sent unchanged as the application/json body.
        Request request = buildJsonRequest(url, requestBody, HttpMethodType.POST);
        enqueue(request, clazz, callback);
    }

    public enum HttpMethodType {
        GET,
        POST
    }

    // Entry points used by the response callback to post results to the main thread.
    public static void dispatchFailure(H5PrefetchOkHttpUtil util, final Response response, final String desc, final ResultCallback callback) {
        util.postFailure(response, desc, callback);
    }

    public static void dispatchSuccess(H5PrefetchOkHttpUtil util, Response response, Object data, ResultCallback callback) {
        util.postSuccess(response, data, callback);
    }

    public static void dispatchError(H5PrefetchOkHttpUtil util, Response response, ResultCallback callback, Throwable throwable) {
        util.postError(response, callback, throwable);
    }

    public final void postError(final Response response, final ResultCallback callback, final Throwable throwable) {
        if (callback == null) {
            return;
        }
        // A null callback drops the result; otherwise it is queued ahead of messages already
        // waiting on the main thread.
        handler.postAtFrontOfQueue(() -> invokeError(callback, response, throwable));
    }

    public static void invokeError(ResultCallback callback, Response response, Throwable throwable) {
        // enqueue reaches this only from onResponse, where response is set, so the HTTP code comes
        // from a real reply.
        callback.onError(response, response.code(), throwable);
    }

    public final void postFailure(final Response response, final String desc, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        handler.postAtFrontOfQueue(() -> invokeFailure(callback, response, desc));
    }

    public static void invokeFailure(ResultCallback callback, Response response, String desc) {
        callback.onFailure(response, desc);
    }

    public final void postSuccess(final Response response, final Object data, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        handler.postAtFrontOfQueue(() -> invokeSuccess(callback, response, data));
    }

    public static void invokeSuccess(ResultCallback callback, Response response, Object data) {
        callback.onSuccess(response, data);
    }

    public void enqueue(Request request, final Class clazz, final ResultCallback callback) {
        // OkHttp runs these callbacks on its own worker thread, so every outcome goes through the
        // dispatch methods to reach the main thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body, so it is read once and the same text is both
                        // parsed and passed on.
                        final String responseStr = response.body().string();
                        JSONObject object = JSON.parseObject(responseStr);
                        // getIntValue reads a missing code as 0, so only an explicit 200 counts as
                        // success; e.g. {"code":401,"errorMsg":"x"} goes to onFailure with desc
                        // "x".
                        if (object.getIntValue("code") == 200) {
                            // Success hands over the raw response text, not a parsed object.
                            dispatchSuccess(H5PrefetchOkHttpUtil.this, response, responseStr, callback);
                        } else {
                            final String desc = object.getString("errorMsg");
                            dispatchFailure(H5PrefetchOkHttpUtil.this, response, desc, callback);
                        }
                    } catch (Throwable throwable) {
                        dispatchError(H5PrefetchOkHttpUtil.this, response, callback, throwable);
                    }
                } else {
                    // The unread body is closed before reporting; the failure still carries the
                    // response so its status code is available.
                    response.close();
                    dispatchFailure(H5PrefetchOkHttpUtil.this, response, "", callback);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // No reply arrived, so response is null and desc is empty.
                dispatchFailure(H5PrefetchOkHttpUtil.this, null, "", callback);
            }
        });
    }


    /**
     * Hands the map and base URL to the store, whose cookies later requests from this client send.
     */
    public void saveCookies(Map<String, String> urlCookieMap, String baseUrl) {
        cookieJar.replaceCookies(urlCookieMap, baseUrl);
    }
}
