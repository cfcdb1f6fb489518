/*
 * Sends HTTP requests through the single OkHttpHelper and hands each outcome back on the main
 * thread. The public get and post methods build an okhttp Request and pass it to executeRequest or
 * to executeRawRequest. executeRequest reads the body as a JSON envelope whose integer "code"
 * decides success; executeRawRequest hands back the whole body text. Both enqueue the call, and
 * their callbacks send every outcome through one of the three deliver methods, which post to a
 * Handler on the main looper. The static client and builder are assigned only in the private
 * constructor, so they exist once getInstance has built the instance.
 */
package com.netease.yanxuan.module.splash;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import app.http.request.HttpStatus;
import app.splash.guide.ResponseCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wraps one shared OkHttpClient with 10 second timeouts. Every request is asynchronous, and its
 * result is posted to the main thread as exactly one of onSuccess, onText (a failure) or onFailure (an error).
 */
public class OkHttpHelper{
    private static final  Class stringClass = String.class;
    private static final String TAG = OkHttpHelper.class.getSimpleName();

    /**
     * volatile, so a thread that reads instance outside the lock in getInstance sees a fully
     * constructed object; double-checked locking depends on this.
     */
    private static volatile OkHttpHelper instance;
    /**
     * Static, yet assigned only by the constructor; getInstance builds at most one instance, so
     * one client is shared by every request.
     */
    private static OkHttpClient okHttpClient;
    private static OkHttpClient.Builder okHttpBuilder;
    /**
     * Bound to the main looper, so every Runnable the deliver methods post runs on the UI thread.
     */
    private Handler mHandler;

    /**
     * 单例：对象非空防护
     *
     * @return OkHttpHelper实例
     */
    public static OkHttpHelper getInstance() {
        // The first check skips the class lock once the instance exists; the second check, inside
        // the lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化okhhtpclient
     * 配置好一些参数，如connectTimeout等参数。
     */
    private OkHttpHelper() {
        okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        okHttpClient = okHttpBuilder.build();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 基础方法：执行request，并根据ResponseCallback回调结果
     */
    public void executeRequest(Request request, final Class type, final ResponseCallback responseCallback) {
        // enqueue returns at once and the callback runs later on an OkHttp worker thread, which is
        // why results are posted through mHandler instead of being handed over directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as timeouts reach onText with a null Response and an empty
                // message, and the IOException itself is not passed on, so receivers must allow a
                // null Response there.
                deliverFailure(null, "", responseCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Response finalResponse = response;
                if (finalResponse.isSuccessful()) {
                    try {
                        // string() reads the whole body into memory; a parse error, or a null
                        // result that then fails on getIntValue, ends in the catch below.
                        JSONObject resultJObj = JSONObject.parseObject(finalResponse.body().string());
                        //判断请求是否成功
                        if (HttpStatus.isSuccessCode(resultJObj.getIntValue("code"))) {
                            // getObject converts the "data" member to the Class the caller passed
                            // in, so the object delivered to onSuccess has that type.
                            final Object obj = resultJObj.getObject("data", type);
                            deliverSuccess(finalResponse, obj, responseCallback);
                        } else { //服务端返回异常
                            // An HTTP 2xx whose JSON code fails HttpStatus.isSuccessCode lands
                            // here, and the server's errorMsg goes to onText.
                            final String errorMsg = resultJObj.getString("errorMsg");
                            deliverFailure(finalResponse, errorMsg, responseCallback);
                        }
                    } catch (final Throwable e) {
                        deliverException(finalResponse, responseCallback, e);
                    }
                } else {
                    // A non-2xx response is closed before delivery, so whoever receives it in
                    // onText can use its status and headers but its body is already closed.
                    finalResponse.close();
                    deliverFailure(finalResponse, "", responseCallback);
                }
            }
        });
    }

    /**
     * 基础方法：执行request,返回string类型
     */
    private void executeRawRequest(Request request, final ResponseCallback responseCallback) {
        // Same flow as executeRequest but without the envelope: a 2xx body goes to onSuccess as
        // the raw String, and no server code is checked.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(null, "", responseCallback);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Response finalResponse = response;
                if (finalResponse.isSuccessful()) {
                    try {
                        String resJson = finalResponse.body().string();
                        deliverSuccess(finalResponse, resJson, responseCallback);
                    } catch (final Exception e) {
                        // Catches Exception here, chiefly an IOException while the body is read.
                        deliverException(finalResponse, responseCallback, e);
                    }
                } else {
                    finalResponse.close();
                    deliverFailure(finalResponse, "", responseCallback);
                }
            }
        });
    }

    /**
     * 回调成功
     */
    private void deliverSuccess(final Response finalResponse, final Object obj, final ResponseCallback responseCallback) {
        // postAtFrontOfQueue puts the result ahead of messages already waiting on the main thread,
        // not behind them.
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                responseCallback.onSuccess(finalResponse, obj);
            }
        });
    }

    /**
     * 回调失败
     */
    private void deliverFailure(final Response finalResponse, final String errorMsg, final ResponseCallback responseCallback) {
        // Serves transport errors (null Response), non-2xx statuses and server-side failures
        // alike, so errorMsg may be empty.
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                responseCallback.onText(finalResponse, errorMsg);
            }
        });
    }

    /**
     * 回调出错
     */
    private void deliverException(final Response finalResponse, final ResponseCallback responseCallback, final Throwable e) {
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // deliverException is called only after a 2xx Response has arrived, so
                // finalResponse is non-null here and code() gives that 2xx status.
                responseCallback.onFailure(finalResponse, finalResponse.code(), e);
            }
        });
    }

    /**
     * 发送GET请求
     * @param url 请求资源地址
     */
    public void getTyped(final String url, Class type, final ResponseCallback responseCallback) {
        // The map is empty, so the GET carries only whatever query string url already contains.
        Map<String,String> params = new HashMap<>();
        Request request = buildFormRequest(url, params, HttpMethodType.GET);
        this.executeRequest(request, type,responseCallback);
    }
    /**
     * Like getTyped, but the body text is delivered unparsed through executeRawRequest.
     */
    public void getRaw(final String url, final ResponseCallback responseCallback) {
        Map<String,String> params = new HashMap<>();
        Request request = buildFormRequest(url, params, HttpMethodType.GET);
        this.executeRawRequest(request, responseCallback);
    }

    /**
     * 发送表单POST请求
     * @param url       请求资源地址
     * @param params    请求携带参数
     */
    public void postForm(final String url, Class type, final Map<String, String> params, final ResponseCallback responseCallback) {
        // params becomes a form-encoded body and must be non-null, since buildFormBody iterates
        // it.
        Request request = buildFormRequest(url, params, HttpMethodType.POST);
        this.executeRequest(request, type, responseCallback);
    }

    /**
     * json is sent verbatim as the body; the reply still goes through the code/data envelope check
     * in executeRequest.
     */
    public void postJson(final String url, Class type, final String json, final ResponseCallback responseCallback) {
        Request request = buildJsonRequest(url, json, HttpMethodType.POST);
        this.executeRequest(request, type, responseCallback);
    }

    /**
     * 构造GET请求或FORM表单POST请求
     * @param url       请求资源地址
     * @param params    请求携带参数
     * @param type      请求方式
     */
    private Request buildFormRequest(final String url, final Map<String, String> params, HttpMethodType type) {
        // For POST, Content-Length is set from the encoded body; for example params {a=1, b=2}
        // encode to "a=1&b=2", which is 7 bytes.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");

        if (type == HttpMethodType.GET) {
            requestBuilder.get();
        } else if (type == HttpMethodType.POST) {
            RequestBody requestBody = buildFormBody(params);
            requestBuilder.post(requestBody);
            // contentLength is declared to throw IOException; if it does, the request is still
            // built, just without the Content-Length header.
            try {
                requestBuilder.addHeader("Content-Length", "" + requestBody.contentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return requestBuilder.build();
    }

    private Request buildJsonRequest(final String url, final String json, HttpMethodType type) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8");

        if (type == HttpMethodType.GET) {
            return requestBuilder.get().build();
        }
        // Creating the body with this MediaType encodes the string in its charset, utf-8.
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // A fresh builder is used, so the two headers added above do not go with the POST; its
        // content type comes from the body's media type.
        return  new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
    }

    /**
     * 构造FORM表单
     *
     * @param params 表单项
     */
    private RequestBody buildFormBody(final Map<String, String> params) {
        // Fields are added in the map's iteration order, which for a HashMap is not fixed.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }


    /***
     * 枚举类:网络请求方式
     *
     */
    enum HttpMethodType {
        GET, // GET类型
        POST// POST类型
    }
}
