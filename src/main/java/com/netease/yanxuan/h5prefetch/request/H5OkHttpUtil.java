/*
 * Lazily created singleton that wraps one OkHttpClient with 10-second timeouts and a cookie jar
 * backed by a CookieJarStore. get and post build a request through buildRequest and pass it to
 * enqueueRequest. enqueueRequest runs the call asynchronously, reads the body as JSON and checks
 * its "code" field. The result goes to one of three dispatch methods, each of which posts the
 * callback to the front of the main thread's queue. refreshCookies fills the same store that the
 * cookie jar and getCsrfToken read, so both see whatever cookies were last loaded.
 */
package com.netease.yanxuan.h5prefetch.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.db.talnolor.DbConstants;
import com.netease.yanxuan.h5prefetch.config.H5Config;
import com.netease.yanxuan.h5prefetch.cookie.CookieJarImpl;
import com.netease.yanxuan.h5prefetch.cookie.CookieJarStore;
import com.netease.yanxuan.http.HttpResultUtil;
import com.netease.yanxuan.module.splash.ResponseCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttpClient封装，包含处理cookie
 */
public class H5OkHttpUtil {

    private static H5OkHttpUtil instance;
    /**
     * Static, but it is assigned and built in the private constructor, so it is set only once the
     * singleton exists.
     */
    private static OkHttpClient.Builder clientBuilder;
    private static OkHttpClient client;
    /**
     * Shared by the client's cookie jar and getCsrfToken, so both read the same cookies.
     */
    private CookieJarStore cookieStore;
    /**
     * Bound to the main looper so that callbacks leave OkHttp's worker thread.
     */
    private Handler mHandler;

    private H5OkHttpUtil() {

        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);

        cookieStore = new CookieJarStore();
        clientBuilder.cookieJar(new CookieJarImpl(this.cookieStore));
        this.client = clientBuilder.build();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building a client.
     */
    public static H5OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (H5OkHttpUtil.class) {
                if (instance == null) {
                    instance = new H5OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新cookie
     */
    public void refreshCookies() {
        // Loads the auth cookies from DbConstants into the store, so later requests and
        // getCsrfToken see them.
        cookieStore.updateCookies(DbConstants.getAuthCookies());
    }

    /**
     * 获取csrf token
     */
    public String getCsrfToken() {
        // Returns the value of the first cookie named yx_csrf, or null when the store is empty or
        // no cookie matches.
        List<Cookie> cookies = cookieStore.getCookies();
        if (!CollectionUtils.isEmpty(cookies)) {
            for (Cookie cookie : cookies) {
                if (cookie.name().equals("yx_csrf")) {
                    if (H5Config.DEBUG) {
                        Log.i("Tobias", "getCSRF: found");
                    }
                    return cookie.value();
                }
            }
        }
        if (H5Config.DEBUG) {
            Log.i("Tobias", "getCSRF: null");
        }
        return null;
    }

    public void enqueueRequest(Request request, final Class classType, final ResponseCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure: there is no response, so the callback gets null and an
                // empty message.
                dispatchError(null, "", callback);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // A body that is not a JSON object throws here or on the next lines, and
                        // the catch below turns it into onException.
                        String responseStr = response.body().string();
                        JSONObject jsonObject = JSONObject.parseObject(responseStr);

                        boolean success = HttpResultUtil.isSuccess(jsonObject.getIntValue("code"));
                        if (success) {
                            // The callback receives the raw response string, not a parsed object.
                            dispatchSuccess(response, responseStr, callback);
                        } else {
                            // This is null when the server sent no errorMsg field.
                            String errorMsg = jsonObject.getString("errorMsg");
                            dispatchError(response, errorMsg, callback);
                        }
                    } catch (Throwable t) {
                        dispatchException(response, callback, t);
                    }
                } else {
                    // The body is never read on a non-2xx status, so it is closed here before the
                    // error is reported with an empty message.
                    response.body().close();
                    dispatchError(response, "", callback);
                }
            }
        });
    }

    /**
     * Each dispatcher returns silently on a null callback; otherwise the callback runs on the main
     * thread ahead of messages already queued.
     */
    private void dispatchSuccess(final Response response, final Object result, final ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        // 回调放到主线程消息队列最前面执行
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, result);
            }
        });
    }

    private void dispatchError(final Response response, final String err, final ResponseCallback callback) {
        if (callback == null) {
            return;
        }

        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                callback.onError(response, err);
            }
        });
    }

    private void dispatchException(final Response response, final ResponseCallback callback, final Throwable t) {
        if (callback == null) {
            return;
        }

        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // response is non-null here because dispatchException is only reached from
                // onResponse.
                callback.onException(response, response.code(), t);
            }
        });
    }

    public void get(String url, Class classType, ResponseCallback callback) {
        // A GET sends no body, so the empty map is never read.
        Request request = buildRequest(url, new HashMap<String, String>(), HttpMethodType.GET);
        enqueueRequest(request, classType, callback);
    }

    public void post(String url, Class classType, Map<String, String> params, ResponseCallback callback) {
        Request request = buildRequest(url, params, HttpMethodType.POST);
        enqueueRequest(request, classType, callback);
    }

    /**
     * GET gets no body. POST gets a form body built from params, plus an explicit Content-Length.
     */
    private Request buildRequest(String url, Map<String, String> params, HttpMethodType httpMethod) {
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");
        switch (httpMethod) {
            case GET:
                builder.get();
                break;
            case POST:
                RequestBody requestBody = buildFormBody(params);
                builder.post(requestBody);
                try {
                    // If contentLength throws, the header is left out and the request is still
                    // built.
                    builder.addHeader("Content-Length", "" + requestBody.contentLength());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

        return builder.build();
    }

    private RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one form field; for example, {a=1, b=2} is sent as a=1&b=2.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    enum HttpMethodType {
        GET,
        POST
    }
}
