/*
 * Sends SDK requests over one shared OkHttp client and turns each outcome into a BaseResult, which
 * is delivered to a ResultHandler on the main thread. The public request methods optionally show a
 * loading dialog, wrap the path and arguments in an ApiRequest and hand it to send, which enqueues
 * a call to the configured base URL plus the path. Both callbacks first go through shouldAbort,
 * which dismisses the loading dialog. Successful bodies are decoded by RequestCodec and turned
 * into the handler's result type by parseResponse, while transport, HTTP and parse failures become
 * ErrorResult codes -102 or -103, and in each path onFinish comes before onResult or onError.
 */
package com.netease.epay.verifysdk.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.datapoint.SdkWatchBuilder;
import com.netease.epay.verifysdk.model.BaseResult;
import com.netease.epay.verifysdk.model.ErrorResult;
import com.netease.epay.verifysdk.util.LoadingDialogHelper;
import com.netease.epay.verifysdk.util.LogUtil2;
import com.netease.epay.verifysdk.util.MainThreadUtil;
import com.netease.epay.verifysdk.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务端请求入口类
 * <p>
 * 全局静态共享 HttpClient
 */
public class ApiClient {
    /**
     * The loading dialog is shown here when asked, and the same flag goes to send so that the
     * dialog is dismissed when the call ends.
     */
    public static <T extends BaseResult> void request(@NonNull String path, @NonNull JSONObject args,
                                                      FragmentActivity activity, @NonNull ResultHandler<T> handler,
                                                      boolean showLoading) {
        if (showLoading) {
            LoadingDialogHelper.getInstance().showLoading(activity);
        }
        ApiRequest request = new ApiRequest(path, args, (RequestBuilder) null);
        send(request, activity, handler, showLoading);
    }

    /**
     * Returns without calling the handler when builder is null. Otherwise it always shows loading
     * and passes true, so send dismisses it.
     */
    public static <T extends BaseResult> void request(@NonNull String path, @NonNull RequestBuilder builder,
                                                      FragmentActivity activity, @NonNull ResultHandler<T> handler) {
        if (builder == null)
            return;
        LoadingDialogHelper.getInstance().showLoading(activity);
        ApiRequest request = new ApiRequest(path, null, builder);
        send(request, activity, handler, true);
    }

    private static <T extends BaseResult> void send(final ApiRequest request, final FragmentActivity activity, @NonNull final ResultHandler handler, final boolean showLoading) {
        try {
            Request.Builder builder = new Request.Builder();
            // The ApiRequest becomes the call's tag, and RequestCodec.decodeResponse reads it back
            // for debug logging.
            builder.url(SdkConfig2.getBaseUrl() + request.path).tag(request);

            ClientHolder.getClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException ex) {
                    // Runs on OkHttp's background thread. The loading dialog is dismissed before
                    // the handler check, so it closes even when no handler is set.
                    if (shouldAbort(activity, handler, showLoading)) return;
                    MainThreadUtil.postOnMainThread(null, new Runnable() {
                        @Override
                        public void run() {
                            handler.onFinish();
                            BaseResult result =
                                    new ErrorResult("-102", "网络异常，请稍后再试");
                            // A message starting with -103 comes from parseResponse or
                            // decodeResponse failing on the body, for example IOException("-103:"
                            // + text). The user then sees the data error instead of the network
                            // one.
                            if (ex != null && ex.getMessage() != null && ex.getMessage().startsWith("-103")) {
                                result = new ErrorResult("-103", "服务器返回数据有误");
                            }
                            LogUtil2.error("HttpClient onFailure", ex);
                            // Reports the failure with the chosen code and a description made of
                            // the result message, a colon and the exception text.
                            Watch.Builder watch = new SdkWatchBuilder(activity);
                            watch.action("NEKingTon").actionURL(request.path)
                                    .errorCode(result.code).errorDes(result.message + ":" + ((ex != null) ? ex.getMessage() : ""));
                            PacManHelper.eat(watch.build());
                            handler.onError(activity, result);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, final Response response) {
                    // Parse failures are rerouted to onFailure, which runs the abort check and the
                    // loading dismissal again.
                    if (shouldAbort(activity, handler, showLoading)) return;

                    BaseResult result;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            try {
                                // Parsing happens on the background thread, so only the finished
                                // result is posted to the main thread.
                                result = parseResponse(request.path, response, handler);
                            } catch (IOException e) {
                                e.printStackTrace();
                                onFailure(call, e);
                                return;
                            }
                        } else {
                            // A non-2xx body is closed unread, and the HTTP status is appended to
                            // the -102 message, for example 500 at its end.
                            response.close();
                            result = new ErrorResult("-102", "网络异常，请稍后再试：" + response.code());
                        }
                    } else {
                        result = new ErrorResult("-102", "网络异常，请稍后再试");
                    }

                    MainThreadUtil.postOnMainThread(null, new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                handler.onFinish();
                                handler.onResult(request.path, activity, result);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when building or enqueuing the call throws, for example on a malformed URL.
            // The handler still gets onFinish and a -102 error.
            if (showLoading) {
                LoadingDialogHelper.getInstance().dismissLoadingDelayed(activity);
            }
            MainThreadUtil.postOnMainThread(null, new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onFinish();
                        handler.onError(activity, new ErrorResult("-102", "网络异常，请稍后再试"));
                    }
                }
            });
        }
    }

    /**
     * Decodes the body, then builds the result by reflection from the type that
     * TypeUtils.resolveType derives from the handler's class. That type must be a plain Class with
     * a public constructor taking a JSONObject. onRawResponse receives the decoded text only after
     * construction succeeds. Any failure here, including a generic type, is rethrown as an
     * IOException whose message is "-103:" plus the decoded text, and send's onFailure maps it to
     * the -103 error. A null handler returns null.
     */
    public static <T extends BaseResult> BaseResult parseResponse(final String path, Response response, @NonNull ResultHandler<T> handler) throws IOException {
        if (handler == null) return null;
        String barickVal = RequestCodec.decodeResponse(path, response);
        BaseResult result;
        try {
            JSONObject json = new JSONObject(barickVal);
            Type type = TypeUtils.resolveType(handler.getClass());
            if (type instanceof Class) {
                result = ((Class<? extends BaseResult>) type).getConstructor(JSONObject.class).newInstance(json);
            } else {
                throw new UnsupportedOperationException("网络请求Response暂不支持WildcardType、ParameterizedType");
            }
            handler.onRawResponse(barickVal);
        } catch (Exception e) {
            throw new IOException("-103:" + barickVal, e);
        }
        return result;
    }

    /**
     * Dismisses loading if it was shown. Returns true only when there is no handler, which tells
     * the caller to skip all further work.
     */
    public static boolean shouldAbort(FragmentActivity activity, ResultHandler handler, boolean showLoading) {
        return dismissLoadingAndCheck(activity, handler, showLoading);
    }

    // 关闭loading，handler为空时返回true
    private static boolean dismissLoadingAndCheck(FragmentActivity activity, @NonNull ResultHandler handler, boolean showLoading) {
        if (showLoading) {
            LoadingDialogHelper.getInstance().dismissLoadingDelayed(activity);
        }
        return handler == null;
    }

    /**
     * Lazily builds one client for every request, using double-checked locking on ApiClient.class.
     * The client connects with a 10-second timeout and reads and writes with 40-second timeouts,
     * and the interceptor and hostname rule apply to each call.
     */
    public static class ClientHolder {
        private static OkHttpClient client;

        public static OkHttpClient getClient() {
            return buildClient();
        }

        private static OkHttpClient buildClient() {
            if (client == null) {
                synchronized (ApiClient.class) {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(40, TimeUnit.SECONDS)
                                .writeTimeout(40, TimeUnit.SECONDS)
                                .addInterceptor(new LoadingUtil())
                                .hostnameVerifier(buildHostnameVerifier())
                                .build();
                    }
                }
            }
            return client;
        }

        private static HostnameVerifier buildHostnameVerifier() {
            // Accepts a TLS host only when it equals one fixed name and also passes the platform's
            // default hostname check.
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return "api-gateway.example".equals(hostname)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };
            return hostnameVerifier;
        }
    }
}
