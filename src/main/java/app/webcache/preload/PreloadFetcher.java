package app.webcache.preload;

import android.content.Context;
import android.text.TextUtils;

import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import app.feedback.log.FeedbackUtil;
import app.net.http.HttpClientUtils;
import app.prefs.accessors.UserSession2;
import app.util3.LogUtils2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Performs one GET for a preload request with a shared OkHttp client and exposes its status,
 * headers, body stream and response info. connect must run first, because until it stores a
 * response the readers return -1, an empty map or null. Cookies and the user agent come from the
 * request's UserAgentProvider, which also receives Set-Cookie values when headers are read. The
 * stream and info are created lazily and kept in fields.
 */
public class PreloadFetcher {
    /**
     * Shared by every fetcher: 5 s to connect and 15 s per read.
     */
    public static OkHttpClient client = HttpClientUtils.createClientBuilder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .build();
    public PreloadRequest request;
    public Context context;
    public BufferedInputStream stream;
    public ResponseInfo responseInfo;

    public Request.Builder requestBuilder;
    public Response response;

    public PreloadFetcher(Context context, PreloadRequest request) {
        this.context = context;
        this.request = request;
    }

    /**
     * Returns 0 on success, -902 for a SocketTimeoutException or an IOException whose message
     * holds "timeoutexception", -901 for other IOExceptions, -903 for NullPointerException, and -1
     * otherwise. A 0 can still leave response null when no URL was set.
     */
    public int connect() {
        try {
            response = execute();
        } catch (Throwable e) {
            String errorMsg = e.getMessage();
            LogUtils2.error("SessionConnection", "connect error:" + errorMsg);

            if (e instanceof IOException) {
                if (e instanceof SocketTimeoutException) {
                    return -902; // CONNECT_TIMEOUT_ERROR
                } else if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("timeoutexception")) {
                    return -902; // CONNECT_TIMEOUT_ERROR
                } else {
                    return -901; // CONNECT_ERROR
                }
            } else if (e instanceof NullPointerException) {
                return -903;
            } else {
                return -1;
            }
        }
        return 0;
    }

    /**
     * The builder is made once and reused, and header() replaces by name, so repeated calls do not
     * duplicate values. Caller headers go first, so the fixed method, accept-* and host values
     * overwrite them. Non-empty cookie and User-Agent values are applied last.
     */
    public final Request buildRequest() {
        if (requestBuilder == null) {
            String url = request.getUrl();
            if (!TextUtils.isEmpty(url)) {
                requestBuilder = new Request.Builder().url(url).get();
            }
        }

        if (requestBuilder != null) {
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> item : headers.entrySet()) {
                    requestBuilder.header(item.getKey(), item.getValue());
                }
            }

            requestBuilder.header("method", "GET");
            requestBuilder.header("accept-Charset", "utf-8");
            requestBuilder.header("accept-Encoding", "gzip");
            requestBuilder.header("accept-Language", "zh-CN,zh;");

            String host = request.getHost();
            if (!TextUtils.isEmpty(host)) {
                requestBuilder.header("host", host);
            }

            addCookieHeader(requestBuilder);
            addUserAgentHeader(requestBuilder);
            Request okRequest = requestBuilder.build();
            return okRequest;
        }

        return null;
    }

    public final Response execute() throws Exception {
        Request request = buildRequest();
        if (request == null) {
            return null;
        }
        return HttpClientUtils.executeWithRetry(client, request);
    }

    @SuppressWarnings({"resource"})
    public BufferedInputStream getResponseStream() {
        if (stream == null && response != null) {
            try {
                InputStream input = response.body().byteStream();
                String encoding = HttpClientUtils.getContentEncoding(response);
                if ("gzip".equalsIgnoreCase(encoding)) {
                    stream = new BufferedInputStream(new GZIPInputStream(input));
                } else {
                    stream = new BufferedInputStream(input);
                }
            } catch (Throwable e) {
                LogUtils2.error("SessionConnection", "getResponseStream error:" + e.getMessage() + ".");
            }
        }
        return stream;
    }

    public int getResponseCode() {
        return response != null ? response.code() : -1;
    }

    /**
     * As a side effect, Set-Cookie values go to the provider with the request URL, so each call
     * writes them again.
     */
    public Map<String, List<String>> getResponseHeaders() {
        if (response != null && response.headers() != null) {
            Map<String, List<String>> headersMap = response.headers().toMultimap();
            String key = null;
            if (headersMap.containsKey("Set-Cookie")) {
                key = "Set-Cookie";
            } else if (headersMap.containsKey("set-cookie")) {
                key = "set-cookie";
            }

            if (!TextUtils.isEmpty(key)) {
                List<String> headerCookies = headersMap.get(key);
                request.getUserAgentProvider().setCookies(request.getUrl(), headerCookies);
            }
            return headersMap;
        }
        return new HashMap<>();
    }

    /**
     * Built once from the first response that has a body, with an empty message turned into "OK".
     * The cookies are the session cookies at that moment, not ones read from this response.
     */
    public ResponseInfo getResponseInfo() {
        if (responseInfo != null) {
            return responseInfo;
        }

        if (response != null && response.body() != null) {
            responseInfo = new ResponseInfo();
            responseInfo.mimeType = HttpClientUtils.getContentType(response);
            responseInfo.contentEncoding = HttpClientUtils.getContentEncoding(response);
            responseInfo.responseMsg = response.message();
            if (TextUtils.isEmpty(responseInfo.responseMsg)) {
                responseInfo.responseMsg = "OK";
            }
            responseInfo.cookies = UserSession2.getCookies();
            responseInfo.useragent = request.getUserAgentProvider().getUserAgent(context);
        }
        return responseInfo;
    }

    /**
     * Built by the provider for the full request URL. An empty result leaves any caller cookie
     * header in place.
     */
    public final void addCookieHeader(Request.Builder con) {
        String cookies = request.getUserAgentProvider().getCookieHeader(context, request.getUrl());
        if (!TextUtils.isEmpty(cookies)) {
            con.header("cookie", cookies);
        }
    }

    /**
     * An empty agent is logged and no header is set. The provider is asked twice, so it should
     * return the same value both times.
     */
    public final void addUserAgentHeader(Request.Builder con) {
        if (TextUtils.isEmpty(request.getUserAgentProvider().getUserAgent(context))) {
            FeedbackUtil.logAndSave("WebView preload html: create UrlConnection useragent is empty");
        } else {
            con.header("User-Agent", request.getUserAgentProvider().getUserAgent(context));
        }
    }
}
