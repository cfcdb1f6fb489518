/*
 * Sends the SDK's API calls through one shared, lazily built OkHttp client and hands the outcomes
 * to a registered IParseCallback on the UI thread. Each startRequest overload may show a loading
 * indicator, wraps its inputs in an EpayNetRequest and passes them to executeRequest, which adds
 * tracing and User-Agent headers and enqueues the call. The asynchronous callback turns transport
 * errors, HTTP errors and JSON parsing errors into NewBaseResponse error codes, may retry a failed
 * parse after a short pause, dismisses the loading indicator and then posts the result to the UI
 * thread. Static state is shared by every request: the parse callback, the cached user agent, the
 * network monitoring sink and the speed monitor. The network monitor starts only after a client
 * build finds the network ready.
 */
package com.netease.epay.sdk.base.network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.netcookie.JavaNetCookieJar;
import com.netease.epay.sdk.base.network.security.SecurityChannelUtil;
import com.netease.epay.sdk.base.npm.NpmObserver;
import com.netease.epay.sdk.base.speed.SpeedManager;
import com.netease.epay.sdk.base.theme.LightDarkSupport;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.base.util.UIDispatcher;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.datac.soldier.PacManHelper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import org.json.JSONObject;

import diagnostics.NetMonitorConfig;
import diagnostics.NpmDataListener;
import diagnostics.NpmEventSink;
import diagnostics.NpmSpeedMonitor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

public class HttpClient {
    /**
     * Response header read into serverRequestId for each call; it is attached to the response
     * given to the parse callback and to HTTP error messages.
     */
    public static final String SERVER_REQUEST_ID = "X-Epay-RequestId";

    /**
     * Receives every parsed result and failure; when it is null, responses are still read but the
     * caller's callback gets only onResponseArrived.
     */
    private static IParseCallback parseCallback;
    /**
     * Cached User-Agent, built on the first request that has an activity; it stays empty until
     * then, so each request tries to build it again.
     */
    private static String userAgent;
    private static Interceptor sentryInterceptor;
    private static HostnameVerifier hostnameVerifier;
    private static NpmEventSink npmManager;
    private static NpmSpeedMonitor speedChecker;

    public static IParseCallback getParseCallback() {
        return parseCallback;
    }

    public static void setParseCallback(IParseCallback callback) {
        // Replaces the current callback only when none is set or the new one is of a different
        // class, so registering another instance of the same class keeps the first instance.
        if (parseCallback == null || (parseCallback.getClass() != callback.getClass())) {
            parseCallback = callback;
        }
    }

    public static Interceptor getSentryInterceptor() {
        return sentryInterceptor;
    }

    @Deprecated
    public static void configSentryPerformanceInterceptor(Context context, Interceptor sentryInterceptor) {
        // Takes effect only when AppUtils.isEpayApp(context) is true, and only if called before
        // InstanceHolder builds the client, which reads the interceptor once.
        if (AppUtils.isEpayApp(context)) {
            HttpClient.sentryInterceptor = sentryInterceptor;
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    /**
     * Same rules as above: ignored in other apps and after the client is built. When unset,
     * OkHostnameVerifier.INSTANCE is used at build time.
     */
    @Deprecated
    public static void configureHostnameVerifier(Context context, HostnameVerifier hostnameVerifier) {
        if (AppUtils.isEpayApp(context)) {
            HttpClient.hostnameVerifier = hostnameVerifier;
        }
    }

    public static NpmEventSink getNpmManager() {
        return npmManager;
    }

    /**
     * Returns its argument so a caller can assign and use it in one expression; createClient sets
     * a fresh sink when it builds the client.
     */
    public static NpmEventSink setNpmManager(NpmEventSink npmManager) {
        HttpClient.npmManager = npmManager;
        return npmManager;
    }

    public static NpmSpeedMonitor getSpeedChecker() {
        return speedChecker;
    }

    public static NpmSpeedMonitor setSpeedChecker(NpmSpeedMonitor speedChecker) {
        HttpClient.speedChecker = speedChecker;
        return speedChecker;
    }

    /**
     * Does nothing until a client build has created the sink, so observers registered earlier are
     * dropped.
     */
    public static void registerNpmObserver(NpmObserver npmObserver) {
        if (npmManager != null) {
            npmManager.addObserver(npmObserver);
        }
    }

    public static void unRegisterNpmObserver(NpmObserver npmObserver) {
        if (npmManager != null) {
            npmManager.removeObserver(npmObserver);
        }
    }

    /**
     * False until a client build has started network monitoring and created the speed monitor;
     * after that, the result of startMonitoring() is returned.
     */
    public static boolean isHighSpeedNetwork() {
        return HttpClient.speedChecker != null && HttpClient.speedChecker.startMonitoring();
    }


    /**
     * Holds the single shared client; both client creation and the start of network monitoring
     * happen inside createClient.
     */
    public static class InstanceHolder {
        /**
         * Shared client; once it is built, later calls use their Application argument only for the
         * network-readiness check.
         */
        private static OkHttpClient client;

        private static OkHttpClient createClient(Application application) {
            // Double-checked creation under the HttpClient class lock, so concurrent first
            // requests build one client.
            if (client == null) {
                synchronized (HttpClient.class) {
                    if (client == null) {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(40, TimeUnit.SECONDS)
                                .writeTimeout(40, TimeUnit.SECONDS);
                        // Application interceptors run in the order added: the optional tracing
                        // interceptor first, then UrlSuffixInterceptor; the security channel is
                        // added further down as a network interceptor, so it runs on the outgoing
                        // network request.
                        if (getSentryInterceptor() != null) {
                            builder.addInterceptor(getSentryInterceptor());
                        }
                        builder.addInterceptor(new UrlSuffixInterceptor())
                                .hostnameVerifier(
                                        getHostnameVerifier() == null ? OkHostnameVerifier.INSTANCE : getHostnameVerifier()
                                );
                        // When BaseData.appId equals the listed id or contains "cbg", the client
                        // is limited to HTTP/1.1 and does not negotiate HTTP/2.
                        if (!TextUtils.isEmpty(BaseData.appId)
                                && ("com.netease.gl".equals(BaseData.appId) || BaseData.appId.contains("cbg"))) {
                            builder.protocols(Arrays.asList(Protocol.HTTP_1_1));
                        }
                        builder.cookieJar(new JavaNetCookieJar());
                        Interceptor securityChannel = SecurityChannelUtil.securityChannelInterceptor(application);
                        if (securityChannel != null) {
                            builder.addNetworkInterceptor(securityChannel);
                        }
                        //--add NPM
                        setNpmManager(new NpmEventSink());
                        // The sink is installed into the builder before build() so its hooks
                        // become part of the client; each data report it emits is sent as a
                        // level-1 event through PacManHelper.
                        getNpmManager().install(builder, new NpmDataListener() {
                            @Override
                            public void onData(String sb) {
                                SWBuilder swBuilder = new SWBuilder();
                                swBuilder.action("sdkOkhttpNpm").errorDes(sb);
                                swBuilder.setLevel(1);
                                PacManHelper.eat(swBuilder.build());
                            }
                        });
                        client = builder.build();
                    }
                }
            }
            // Runs on every getClient call, not only the first: monitoring starts the first time
            // the network is reported ready, and the speed monitor is then created and registered
            // as an observer if none exists yet.
            if (getNpmManager() != null) {
                if (!getNpmManager().isStarted() && isNetworkReady(application)) {
                    getNpmManager().start();
                    //--add 测速监控 观察者
                    if (getSpeedChecker() == null) {
                        setSpeedChecker(new NpmSpeedMonitor());
                        registerNpmObserver(getSpeedChecker());
                    }
                }
            }
            return client;
        }

        private InstanceHolder() {
        }

        public static OkHttpClient getClient(Application application) {
            return createClient(application);
        }

    }

    public static void cancelAll() {
        // Cancels queued and running calls on the shared client; no Application is passed, so if
        // the client does not exist yet it is built here with a null one.
        InstanceHolder.getClient(null).dispatcher().cancelAll();
    }

    private static boolean queryNetworkReady(Context context) {
        return NetMonitorConfig.getInstance().shouldMonitor(context);
    }

    public static boolean isNetworkReady(Context context) {
        return queryNetworkReady(context);
    }


    /**
     * Re-sends an already prepared request without showing a new loading indicator; the retry path
     * uses it while the indicator from the first attempt is still shown.
     */
    public static <T> void sendRequest(EpayNetRequest epayNetRequest, FragmentActivity activity, INetCallback<T> callback, int loadingType) {
        executeRequest(epayNetRequest, activity, callback, loadingType);
    }

    public static <T> void startRequest(
            @NonNull String url,
            @NonNull JSONObject reqParams,
            boolean needEncrypt,
            FragmentActivity activity,
            @NonNull INetCallback<T> callback,
            boolean showLoading) {
        // The boolean maps to LOADING_SHOW or LOADING_NO, so the same flag controls both showing
        // and dismissing the indicator.
        if (showLoading) {
            LoadingHandler.getInstance().showLoading(activity, url);

        }

        EpayNetRequest epayNetRequest = new EpayNetRequest(url, needEncrypt, reqParams, null);
        executeRequest(epayNetRequest, activity, callback, showLoading ? LOADING_SHOW : LOADING_NO);
    }

    public static <T> void startRequest(
            @NonNull String url,
            @NonNull JSONObject reqParams,
            boolean needEncrypt,
            FragmentActivity activity,
            @NonNull INetCallback<T> callback) {
        // Always shows loading and passes LOADING_SHOW, so the indicator is removed through
        // dismissLoading when the response arrives.
        LoadingHandler.getInstance().showLoading(activity, url);

        EpayNetRequest epayNetRequest = new EpayNetRequest(url, needEncrypt, reqParams, null);
        executeRequest(epayNetRequest, activity, callback, LOADING_SHOW);
    }

    /**
     * @param loadingType 0-不展示loading，1-展示loading，2-展示loading但接口响应到达立即去掉loading
     */
    public static <T> void startRequest(
            @NonNull String url,
            @NonNull JSONObject reqParams,
            boolean needEncrypt,
            FragmentActivity activity,
            @NonNull INetCallback<T> callback,
            int loadingType) {
        // LOADING_SHOW and LOADING_SHOW_MISS_RN both show the indicator; the value is passed on so
        // that the matching dismiss call is chosen later.
        if (loadingType >= LOADING_SHOW) {
            LoadingHandler.getInstance().showLoading(activity, url);
        }

        EpayNetRequest epayNetRequest = new EpayNetRequest(url, needEncrypt, reqParams, null);
        executeRequest(epayNetRequest, activity, callback, loadingType);
    }


    public static <T> void startRequest(@NonNull String url,
                                        @NonNull JSONObject reqParams,
                                        boolean needEncrypt,
                                        FragmentActivity activity,
                                        @NonNull INetCallback<T> callback,
                                        int loadingType,
                                        int showLoadingType) {
        // showLoadingType decides both whether loading is shown here and which dismiss is used,
        // because it is the value passed on to executeRequest.
        if (showLoadingType >= LOADING_SHOW) {
            LoadingHandler.getInstance().showLoading(activity, url);

        }

        EpayNetRequest epayNetRequest = new EpayNetRequest(url, needEncrypt, reqParams, null);
        executeRequest(epayNetRequest, activity, callback, showLoadingType);
    }


    public static <T> void startRequest(
            @NonNull String url,
            @NonNull IParamsCallback paramsCallback,
            boolean needEncrypt,
            FragmentActivity activity,
            @NonNull INetCallback<T> callback) {
        // Defaults to LOADING_SHOW.
        startRequest(url, paramsCallback, needEncrypt, activity, callback, LOADING_SHOW);
    }

    public static <T> void startRequest(
            @NonNull String url,
            @NonNull IParamsCallback paramsCallback,
            boolean needEncrypt,
            FragmentActivity activity,
            @NonNull INetCallback<T> callback,
            int loadingType) {
        if (loadingType >= 1) {
            LoadingHandler.getInstance().showLoading(activity, url);

        }
        // Parameters come from paramsCallback instead of a JSONObject, so the EpayNetRequest built
        // here gets a null reqParams.
        EpayNetRequest request = new EpayNetRequest(url, needEncrypt, null, paramsCallback);
        executeRequest(request, activity, callback, loadingType);
    }

    private static <T> void executeRequest(EpayNetRequest request, FragmentActivity activity, @NonNull INetCallback<T> callback, int loadingType) {

        try {//下面的所有异常要捕获，不影响下一次接口的调用
            // Starts the speed measurement and stamps the send time before enqueueing;
            // onApiLoadEnd for the same url runs on the UI thread when the result is delivered.
            SpeedManager.getInstance().onApiLoadStart(request.url);
            request.sentRequestAtMillis = System.currentTimeMillis();

            // The EpayNetRequest is stored as the tag so that onResponse can read reqParams back
            // from myResponse.request().
            Request.Builder builder = new Request.Builder()
                    .url(SdkConfig.mergeUrl(request.url))
                    .tag(request);
            addRequestHeaders(builder, activity);
            // A null activity means a null Application is passed to the client factory.
            InstanceHolder.getClient(activity == null ? null : activity.getApplication())
                    .newCall(builder.build())
                    .enqueue(new Callback() {
                        // The ids belong to this Callback instance, and a retry through
                        // sendRequest creates a new one, so each attempt keeps its own pair.
                        private String clientRequestId;
                        private String serverRequestId;

                        @Override
                        public void onFailure(@NonNull Call call, IOException e) {
                            captureClientRequestId(call);
                            String errCode;
                            String errMsg;

                            // gsonConvert wraps parse errors in an IOException whose message
                            // starts with "FC0004:", which separates an unparseable body from a
                            // transport error: "FC0004:/api/x:{...}" gives FC0004, while a timeout
                            // gives FC0002.
                            if (e != null && e.getMessage() != null && e.getMessage().startsWith("FC0004")) {
                                errCode = "FC0004";
                                errMsg = "服务器返回数据有误";
                            } else {
                                errCode = "FC0002";
                                errMsg = "网络异常，请稍后再试";
                            }
                            LogUtil.e("HttpClient", "onFailure: %s", errCode);

                            // Only parse failures are retried, and only while request.canRetry()
                            // allows it; the loading indicator is not dismissed between attempts.
                            if (("FC0004".equals(errCode) || "000001".equals(errCode)) && request.canRetry()) {  // 接口自动重试机制
                                LogUtil.e("onFailure:retry http request");
                                request.incrementRetry();
                                try {
                                    // The pause blocks the OkHttp callback thread for 300 ms
                                    // before the request is enqueued again.
                                    Thread.sleep(300);
                                } catch (InterruptedException e1) {
                                    ExceptionUtil.handleException(e1, "EP0149");
                                    // Restores the interrupt flag that sleep cleared; the retry
                                    // still goes ahead.
                                    Thread.currentThread().interrupt();
                                }
                                sendRequest(request, activity, callback, loadingType);
                            } else {
                                // Dismisses loading first, then stops if the caller gave no
                                // callback.
                                if (handleCallbackWithLoading(activity, callback, loadingType)) return;

                                // The id is set on the callback thread, before the posted Runnable
                                // runs.
                                if (callback instanceof AbsNetCallback) {
                                    ((AbsNetCallback) callback).clientRequestId = clientRequestId;
                                }

                                UIDispatcher.runOnUiThread(null, new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeedManager.getInstance().onApiLoadEnd(request.url);
                                        callback.onResponseArrived();
                                        NewBaseResponse<T> baseResponse = new NewBaseResponse<T>(errCode, errMsg);
                                        LogUtil.e("HttpClient onFailure", e);
                                        if (getParseCallback() != null) {
                                            baseResponse.clientRequestId = clientRequestId;
                                            baseResponse.serverRequestId = serverRequestId;
                                            // On this path reqParams is passed as null.
                                            getParseCallback().parseFailure(activity, baseResponse, call.request(), null, callback, e);
                                        }
                                    }
                                });
                            }

                        }

                        @Override
                        public void onResponse(@NonNull Call call, Response myResponse) {
                            final NewBaseResponse<T> baseResponse;
                            final Exception exception;
                            final JSONObject reqParams;
                            captureClientRequestId(call);
                            captureServerRequestId(myResponse);

                            // Three outcomes fill the final fields: no response gives FC0003 with
                            // an HttpException, a 2xx body is parsed, and any other status gives
                            // FC0003 plus the status code.
                            if (myResponse == null) {
                                reqParams = null;
                                baseResponse = new NewBaseResponse<T>("FC0003", "网络异常，请稍后再试");
                                exception = new HttpException("okhttp3.Response is null");
                                LogUtil.e("HttpClient", "Response Error url:%s, %s", request.url, Log.getStackTraceString(exception));
                            } else {
                                if (myResponse.isSuccessful()) {
                                    try {
                                        baseResponse = gsonConvert(request.url, myResponse, callback);
                                        exception = null;
                                    } catch (IOException e) {
                                        ExceptionUtil.handleException(e, "EP0148_P");
                                        // A parse error is handed to onFailure on this thread,
                                        // where its FC0004 message makes it eligible for a retry;
                                        // returning here keeps the result from being delivered
                                        // twice.
                                        onFailure(call, e);
                                        return;
                                    }
                                } else {
                                    // For example, status 503 gives the message "网络异常，请稍后再试：503"
                                    // and the exception text "httpErrorCode_503
                                    // serverRequestId_<header> clientRequestId_<id>", where a
                                    // missing header shows as null.
                                    baseResponse = new NewBaseResponse<T>("FC0003", "网络异常，请稍后再试：" + myResponse.code());
                                    exception = new HttpException("httpErrorCode_"
                                            + myResponse.code() + " "
                                            + "serverRequestId_" + serverRequestId + " "
                                            + "clientRequestId_" + clientRequestId);
                                    LogUtil.e("HttpClient", "Response Error url=%s, %s", request.url, Log.getStackTraceString(exception));
                                    // The body is not read on this path, so the response is closed
                                    // here to release its connection.
                                    myResponse.close();
                                }
                                // reqParams comes from the tag set in executeRequest; a request
                                // with any other tag reports null.
                                if (myResponse.request() != null && myResponse.request().tag() instanceof EpayNetRequest) {
                                    EpayNetRequest epayNetRequest = (EpayNetRequest) myResponse.request().tag();
                                    reqParams = epayNetRequest.reqParams;
                                } else {
                                    reqParams = null;
                                }
                            }

                            // Same order as on the failure path: dismiss loading, stop on a null
                            // callback, then record the client id.
                            if (handleCallbackWithLoading(activity, callback, loadingType)) return;
                            if (callback instanceof AbsNetCallback) {
                                ((AbsNetCallback) callback).clientRequestId = clientRequestId;
                            }

                            UIDispatcher.runOnUiThread(null, new Runnable() {
                                @Override
                                public void run() {
                                    SpeedManager.getInstance().onApiLoadEnd(request.url);
                                    if (callback != null) {
                                        callback.onResponseArrived();
                                    }

                                    if (getParseCallback() != null) {
                                        baseResponse.clientRequestId = clientRequestId;
                                        baseResponse.serverRequestId = serverRequestId;
                                        // A non-null exception marks the null-response and non-2xx
                                        // cases, which go to parseFailure; only a parsed body
                                        // reaches parse.
                                        if (exception != null) {
                                            getParseCallback().parseFailure(activity, baseResponse, call.request(), reqParams, callback, exception);
                                        } else {
                                            getParseCallback().parse(activity, baseResponse, call.request(), reqParams, callback);
                                        }
                                    }
                                }
                            });
                        }

                        private void captureClientRequestId(@NonNull Call call) {
                            // Only the first value is kept; the header holds the UUID added by
                            // addRequestHeaders.
                            if (clientRequestId == null && call != null && call.request() != null) {
                                clientRequestId = call.request().header("request-id");
                            }
                        }

                        private void captureServerRequestId(Response myResponse) {
                            if (myResponse != null) {
                                Headers myHeaders = myResponse.headers();
                                if (myHeaders != null) {
                                    // Left null when the server omits the header.
                                    serverRequestId = myHeaders.get(SERVER_REQUEST_ID);
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            // Errors raised while building or enqueueing the request end here; the callback is not
            // invoked for them, and only the loading indicator is dismissed.
            ExceptionUtil.handleException(e, "EP0147_P");
            if (loadingType == LOADING_SHOW) {
                LoadingHandler.getInstance().dismissLoading(activity);
            } else if (loadingType == LOADING_SHOW_MISS_RN) {
                LoadingHandler.getInstance().dismissRightNow(activity);
            }
        }
    }

    //0-不展示loading，1-展示loading，2-展示loading但接口响应到达立即去掉loading
    public static boolean handleCallbackWithLoading(FragmentActivity activity, INetCallback callback, int loadingType) {
        // A true result means the caller must stop, because there is no callback to notify.
        return dismissLoadingAndCheckNull(activity, callback, loadingType);
    }

    public static final int LOADING_NO = 0;
    public static final int LOADING_SHOW = 1;
    public static final int LOADING_SHOW_MISS_RN = 2;

    /**
     * Loading is dismissed before the null check, so the indicator is cleared even when nobody
     * will be notified; LOADING_NO and any other value leave it untouched.
     */
    private static <T> boolean dismissLoadingAndCheckNull(FragmentActivity activity, @NonNull INetCallback<T> callback, int loadingType) {
        if (loadingType == LOADING_SHOW) {
            LoadingHandler.getInstance().dismissLoading(activity);
        } else if (loadingType == LOADING_SHOW_MISS_RN) {
            LoadingHandler.getInstance().dismissRightNow(activity);
        }

        if (callback == null) {
            return true;
        }
        return false;
    }

    public static boolean isCallbackNull() {
        // True until setParseCallback has been given a callback.
        return parseCallback == null;
    }

    @Keep
    public static <T> NewBaseResponse gsonConvert(String url, Response myResponse, @NonNull INetCallback<T> callback) throws IOException {
        // Without a callback nothing is read and null is returned.
        if (callback == null) return null;
        // Step 1. 处理服务器返回数据
        String jsonResponse = Base64DataConverter.convert(url, myResponse);

        // Step 2. GSON 解析数据
        try {
            Gson gson = SdkGson.getGson();
            // The envelope fields are parsed from the whole JSON text, and the typed result below
            // is parsed from the same whole text, not from a nested field.
            NewBaseResponse baseResponse = gson.getAdapter(NewBaseResponse.class).fromJson(jsonResponse);
            //埋点配置
            parseEventTrackingMap(jsonResponse, url);
            // 如果要解析的支持 json 默认解析
            T data = callback.onBodyJson(jsonResponse);
            // The result type is chosen in this order: a non-null onBodyJson value, then
            // targetResponseClass, then the callback's own type argument.
            if (data != null) {
                baseResponse.result = data;
            } else {
                // Step 3. 根据 callback 指定或得到解析类型
                Class<?> classType = callback.targetResponseClass();
                if (classType != null) {
                    baseResponse.result = gson.getAdapter(classType).fromJson(jsonResponse);
                } else {
                    // 未指定具体类型的处理
                    Type genType = callback.getClass().getGenericSuperclass();
                    // For example, with new INetCallback<Foo>() {...} the generic superclass is
                    // Object, which is not parameterized, so the first generic interface
                    // INetCallback<Foo> is used and Foo is resolved; if no type is found, result
                    // is left unchanged.
                    if (!(genType instanceof ParameterizedType) && callback.getClass().getGenericInterfaces().length >= 1) {
                        genType = callback.getClass().getGenericInterfaces()[0];
                    }
                    Type type = null;
                    if (genType instanceof ParameterizedType && ((ParameterizedType) genType).getActualTypeArguments().length >= 1) {
                        type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                    }
                    if (type != null) {
                        baseResponse.result = gson.getAdapter(TypeToken.get(type)).fromJson(jsonResponse);
                    }
                }
            }

            return baseResponse;
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0150");
            // Any parse failure becomes an IOException whose message is "FC0004:" followed by the
            // url and the raw body, which onFailure maps to FC0004 and may retry; errors from
            // Base64DataConverter.convert happen outside this try and propagate unwrapped.
            throw new IOException("FC0004:" + url + ":" + jsonResponse, e);
        }
    }

    private static void parseEventTrackingMap(String jsonResponse, String url) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // optString gives an empty string when the key is missing, which ends the method, and
            // the text form of a nested object when one is present.
            String eventTracking = jsonObject.optString("eventTrackingMap");
            if (TextUtils.isEmpty(eventTracking)) {
                return;
            }
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            Map<String, Object> eventTrackingMap = SdkGson.getGson().fromJson(eventTracking, type);
            // A null or empty map leaves the previous global map in place.
            if (eventTrackingMap != null && !eventTrackingMap.isEmpty()) {
                BaseData.eventTrackingMap = eventTrackingMap;
            }
        } catch (Exception e) {
            // Malformed tracking data is only reported; it never fails the response.
            ExceptionUtil.uploadSentry("EP1959", "url:" + url + ",jsonResponse:" + jsonResponse);
        }
    }

    //请求header
    private static void addRequestHeaders(Request.Builder builder, FragmentActivity activity) {
        // A fresh UUID for every attempt; the response callback reads it back as clientRequestId.
        builder.addHeader("request-id", UUID.randomUUID().toString());
        if (!TextUtils.isEmpty(BaseData.traceId)) {
            builder.addHeader("X-EPay-Tid", BaseData.traceId);
        }

        // X-CrosId is sent only once the controller bus exists and a cross id is set.
        if (ControllerRouter.getTheBus() != null && !TextUtils.isEmpty(BaseData.getCrosId())) {
            builder.addHeader("X-CrosId", BaseData.getCrosId());
        }
        // The User-Agent is cached after the first successful build; while it is empty the header
        // is left out and the build is tried again on the next request.
        if (TextUtils.isEmpty(userAgent)) {
            buildUserAgent(activity);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            builder.addHeader("User-Agent", validateHeader(userAgent));
        }
    }

    /**
     * 防止特殊字符
     */
    public static String validateHeader(String header) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(header)) return header;
        StringBuilder sb = new StringBuilder();
        try {
            int l = header.length();
            for (int i = 0; i < l; i++) {
                char c = header.charAt(i);
                // For example, "A\tB\nC" becomes "A\tB*C", and a non-ASCII letter such as é is
                // also replaced, because OkHttp rejects such characters in header values.
                if (isControlChar(c)) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0151");
        }

        return sb.toString();
    }

    private static boolean isControlChar(char c) {
        // Tab (9) is allowed; every other character below 32, DEL (127) and everything above it
        // count as control characters here.
        return (c <= 31 && c != 9)
                || c >= 127;
    }

    private static void buildUserAgent(FragmentActivity activity) {
        StringBuilder userAgent = new StringBuilder();

        try {
            // Falls back to the JVM's http.agent property when the WebView user agent cannot be
            // read.
            userAgent.append(WebSettings.getDefaultUserAgent(activity));
        } catch (Exception e) {
            String defaultUserAgentStr = System.getProperty("http.agent");
            userAgent.append(defaultUserAgentStr);
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(userAgent)) {
            return;
        }

        // Without an activity the app fields cannot be added and nothing is cached, so the next
        // request tries again.
        if (activity == null) {
            return;
        }

        try {
            // The result has the form "<base agent> epayAppId/<package>[ dark_mode]
            // epayAppVersion/<name> epayAppVersionCode/<code> epaySdkVersion/<sdk>
            // epaySdkVersionCode/<n>"; the dark-mode marker reflects the theme at build time only.
            userAgent.append(" ").append("epayAppId").append("/")
                    .append(activity.getPackageName());

            if (LightDarkSupport.isDarkMode(activity)) {
                userAgent.append(" ");
                userAgent.append("dark_mode");
            }

            userAgent.append(" ").append("epayAppVersion").append("/").append(AppUtils.getAppVersionName(activity))
                    .append(" ").append("epayAppVersionCode").append("/").append(AppUtils.getAppVersionCode(activity))
                    .append(" ").append("epaySdkVersion").append("/").append("android7.12.25")
                    .append(" ").append("epaySdkVersionCode").append("/").append(11342);

            // Cached only after every part has been appended; an exception leaves the cache empty.
            HttpClient.userAgent = userAgent.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
