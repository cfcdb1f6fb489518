/*
 * Sends requests for a path under SdkConfig2's base URL through one shared OkHttpClient and turns
 * every outcome into callbacks. post and postWithSupplier show loading and wrap the parameters in
 * an ApiRequest, and enqueue2 queues the call. When the call finishes, shouldAbort first dismisses
 * loading. A successful HTTP response is decrypted by HttpUtils and built into the response type
 * declared by the callback's generic parameter; transport, status and parse failures become
 * ErrorResponse codes -102 or -103. Callback methods are invoked inside a Runnable posted through
 * MainThreadHelper, always with onStart first.
 */
package com.netease.epay.verifysdk.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.collect.WatchBuilder;
import com.netease.epay.verifysdk.response.BaseResponse;
import com.netease.epay.verifysdk.response.ErrorResponse;
import com.netease.epay.verifysdk.util.GenericTypeResolver;
import com.netease.epay.verifysdk.util.LoadingManager;
import com.netease.epay.verifysdk.util.LogUtil2;
import com.netease.epay.verifysdk.util.MainThreadHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络请求封装模块, 提供网络请求
 */
public class HttpApi {

    /**
     * Shows loading only when isLoading is true, and passes the same flag on so enqueue2 dismisses
     * it later; the two stay paired. Params are carried directly, with no supplier.
     */
    public static <T extends BaseResponse> void post(@NonNull String path, @NonNull JSONObject idReqParams, FragmentActivity activity,
                                                     @NonNull ResponseCallback<T> callback, boolean isLoading) {
        if (isLoading) {
            LoadingManager.getInstance().showLoading(activity);
        }
        ApiRequest apiReq = new ApiRequest(path, idReqParams, (JsonSupplier) null);
        enqueue2(apiReq, activity, callback, isLoading);
    }

    /**
     * 请求参数由JsonSupplier提供的post请求，会显示Loading
     */
    public static <T extends BaseResponse> void postWithSupplier(@NonNull String path, @NonNull JsonSupplier jsonSupplier, FragmentActivity activity,
                                                                 @NonNull ResponseCallback<T> callback) {
        // A null supplier returns without showing loading or calling the callback, so the caller
        // gets no result at all.
        if (jsonSupplier == null)
            return;

        LoadingManager.getInstance().showLoading(activity);
        ApiRequest apiReq = new ApiRequest(path, null, jsonSupplier);
        enqueue2(apiReq, activity, callback, true);
    }

    /**
     * Builds the URL from the base URL plus request.path, tags the request with the ApiRequest and
     * enqueues it on the shared client. Each outcome ends with onStart followed by dispatchResult
     * or onError, both called inside a posted Runnable rather than directly on the OkHttp thread.
     */
    public static <T extends BaseResponse> void enqueue2(final ApiRequest request, final FragmentActivity activity,
                                                        @NonNull final ResponseCallback callback, final boolean isLoading) {
        Request.Builder builder;
        try {
            builder = new Request.Builder();
            String url = SdkConfig2.getBaseUrl() + request.path;
            // The tag lets later code read the ApiRequest back from the OkHttp Request;
            // HttpUtils.decryptResponse prints it in debug mode.
            builder.url(url).tag(request);
            Call call = HttpClientHolder.getClient().newCall(builder.build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Runs on OkHttp's callback thread. It dismisses loading before anything else
                    // and stops silently when the callback is null.
                    if (shouldAbort(activity, callback, isLoading)) {
                        return;
                    }
                    MainThreadHelper.post(null, new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart();

                            // The default is the -102 network error. An IOException whose message
                            // starts with -103, as thrown by parseResponse or decryptResponse for
                            // unreadable data, becomes the -103 server-data error instead; for
                            // example, a body with no msg field ends here as -103.
                            BaseResponse errorResponse = new ErrorResponse("-102", "网络异常，请稍后再试");
                            if (e != null && e.getMessage() != null && e.getMessage().startsWith("-103")) {
                                errorResponse = new ErrorResponse("-103", "服务器返回数据有误");
                            }
                            LogUtil2.error("HttpClient onFailure", e);

                            // 网络错误上报
                            Watch.Builder builder = new WatchBuilder(activity);
                            // The report carries the request path rather than the full URL, and
                            // appends the exception message to the error description.
                            builder.action("NEKingTon").
                                    actionURL(request.path).errorCode(errorResponse.operationResp).errorDes(errorResponse.detailMsg + ":" + (e != null ? e.getMessage() : ""));
                            PacManHelper.eat(builder.build());

                            callback.onError(activity, errorResponse);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {

                    // Loading is dismissed here, on the OkHttp thread, before the body is parsed.
                    if (shouldAbort(activity, callback, isLoading)) {
                        return;
                    }

                    final BaseResponse result;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            try {
                                // Parsing runs on this background thread. A decrypt or parse
                                // failure is routed to onFailure, so it gets the same -103 mapping
                                // and report as a transport error.
                                result = parseResponse(request.path, response, callback);
                            } catch (IOException e) {
                                e.printStackTrace();
                                onFailure(call, e);
                                return;
                            }
                        } else {
                            // 请求响应码异常
                            result = new ErrorResponse("-102", "网络异常，请稍后再试：" + response.code());
                            // Bodies of error statuses are never read, so the response is closed
                            // here. On the success path the body is consumed by bytes() in
                            // decryptResponse.
                            response.close();
                        }
                    } else {
                        // A null response is treated as a network failure with code -102.
                        result = new ErrorResponse("-102", "网络异常，请稍后再试");
                    }

                    // Unlike onFailure, this path sends no report itself;
                    // AbstractResponseCallback.dispatchResult reports non-success results.
                    MainThreadHelper.post(null, new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onStart();
                                callback.dispatchResult(request.path, activity, result);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueuing throws, for example when Request.Builder.url
            // rejects a malformed base URL plus path. Loading is closed here because no OkHttp
            // callback will run.
            e.printStackTrace();
            if (isLoading) {
                LoadingManager.getInstance().dismissLoading(activity);
            }
            MainThreadHelper.post(null, new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                    callback.onError(activity, new ErrorResponse("-102", "网络异常，请稍后再试"));
                }
            });
        }
    }

    /**
     * Decrypts the body, then builds the response class resolved from the callback's generic type
     * through its public JSONObject constructor. Any failure after decryption, including a
     * wildcard or parameterized type, is wrapped as an IOException with the message -103 followed
     * by the decrypted text, which onFailure maps to the -103 error. Returns null for a null
     * callback.
     */
    public static <T extends BaseResponse> BaseResponse parseResponse(String url, Response response,
                                                                      @NonNull ResponseCallback<T> callback) throws IOException {
        if (callback == null) {
            return null;
        }

        BaseResponse result;
        // This call is outside the try, so a -103 IOException from decryptResponse propagates
        // unchanged.
        String jsonStr = HttpUtils.decryptResponse(url, response);
        try {
            JSONObject ret = new JSONObject(jsonStr);
            // 把结果转换成ResponseCallback泛型里面声明的Response
            Type responseType = GenericTypeResolver.resolveResponseType(callback.getClass());
            if (responseType instanceof Class) {
                Class type = (Class) responseType;
                result = (BaseResponse) type.getConstructor(JSONObject.class).newInstance(ret);
            } else {
                throw new UnsupportedOperationException("网络请求Response暂不支持WildcardType、ParameterizedType");
            }
            // The raw text is delivered only after the typed response is built, on the network
            // thread, before onStart runs.
            callback.onRawResponse(jsonStr);
        } catch (Exception e) {
            throw new IOException("-103:" + jsonStr, e);
        }
        return result;
    }

    // 关闭Loading，并返回Callback是否为空
    public static boolean shouldAbort(FragmentActivity activity,
                                      ResponseCallback callback, boolean isLoading) {
        // Both OkHttp callbacks call this, so loading is dismissed whether the call succeeds or
        // fails.
        return finishAndCheckNull(activity, callback, isLoading);
    }

    // 关闭Loading框，并且返回一个bool值表示请求是不是该中止了
    public static boolean finishAndCheckNull(FragmentActivity activity,
                                             @NonNull ResponseCallback callback, boolean isLoading) {
        if (isLoading) {
            LoadingManager.getInstance().dismissLoading(activity);
        }
        return callback == null;
    }

    /**
     * Holds one lazily built OkHttpClient that every request shares; getClient builds it on first
     * use.
     */
    public static class HttpClientHolder {
        public static OkHttpClient client;

        public static OkHttpClient getClient() {
            return buildClient();
        }

        public static OkHttpClient buildClient() {
            // The second check, inside the lock on HttpApi.class, lets a thread that waited on the
            // lock reuse the client built by the thread before it.
            if (client == null) {
                synchronized (HttpApi.class) {
                    if (client == null) {
                        // The connect timeout is 10 s and the read and write timeouts are 40 s;
                        // every request passes through RequestInterceptor.
                        client = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(40, TimeUnit.SECONDS)
                                .readTimeout(40, TimeUnit.SECONDS)
                                .addInterceptor(new RequestInterceptor())
                                .hostnameVerifier(createHostnameVerifier())
                                .build();
                    }
                }
            }
            return client;
        }

        public static HostnameVerifier createHostnameVerifier() {
            return new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    // Accepts a host only when it equals the one fixed name and the platform's
                    // default verifier also accepts the session, so connections to any other HTTPS
                    // host are rejected.
                    return "gateway.example".equals(s)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            };
        }
    }
}
