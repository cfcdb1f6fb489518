/*
 * Performs one HTTP GET for a CacheRequest and exposes the status, body, headers and response info
 * of the result. download() must run first. It builds the request from the custom headers, fixed
 * accept values, host, cookie and user agent, executes it on the shared client, and stores the
 * response that every getter reads. getBody unwraps gzip bodies and keeps the stream, getHeaders
 * hands Set-Cookie values to the environment, and getResponseInfo is computed once.
 */
package xcache.loader;

import android.content.Context;
import android.text.TextUtils;

import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import config.ErrorLogger;
import config.XCacheSettings;
import app.xcache.HttpUtils;
import vu.a0_2;
import vu.x_2;
import vu.y_2;

public class ResourceDownloader {
    /**
     * One client shared by all downloaders, built once with a 5000 ms and a 15000 ms timeout.
     */
    public static final x_2 CLIENT = HttpUtils.newHttpClientBuilder()
            .c(5000, TimeUnit.MILLISECONDS)
            .N(15000, TimeUnit.MILLISECONDS)
            .b();
    public BufferedInputStream bufferedStream;
    public ResponseInfo responseInfo;
    public final Context context;
    public final CacheRequest request;
    public a0_2 response;
    public y_2.a_2 requestBuilder;

    public ResourceDownloader(Context context, CacheRequest request) {
        this.context = context;
        this.request = request;
    }

    /**
     * Returns 200 whenever execute does not throw, whatever the HTTP status. An empty URL also
     * yields 200 with a null response, so callers must still check getStatusCode, which then gives
     * -1.
     */
    public int download() {
        try {
            response = execute();
            return 200;
        } catch (Exception e) {
            ErrorLogger logger = XCacheSettings.getInstance().getErrorLogger();
            if (null != logger) {
                logger.log("xcache_download_error", "", e.toString());
            }
            return -1;
        }
    }

    public int getStatusCode() {
        // -1 means no response was stored, either because the request failed or because none was
        // built.
        return null != response ? response.k() : -1;
    }

    public final y_2 buildRequest() {
        // The builder is created only for a non-empty URL and then kept. With an empty URL none
        // exists and null is returned, which execute passes on instead of calling the client.
        if (null == requestBuilder) {
            String url = request.getUrl();
            if (!TextUtils.isEmpty(url)) {
                requestBuilder = new y_2.a_2().m(url).d();
            }
        }
        if (null != requestBuilder) {
            Map<String, String> customHeaders = request.getHeaders();
            if (null != customHeaders) {
                for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                    requestBuilder.f(header.getKey(), header.getValue());
                }
            }
            requestBuilder.f("method", "GET");
            requestBuilder.f("accept-Charset", "utf-8");
            // The gzip value here pairs with getBody, which unwraps gzip bodies itself.
            requestBuilder.f("accept-Encoding", "gzip");
            requestBuilder.f("accept-Language", "zh-CN,zh;");
            String host = request.getHost2();
            if (!TextUtils.isEmpty(host)) {
                requestBuilder.f("host", host);
            }
            // Cookie and user agent come from the request's environment. The default environment
            // returns an empty cookie string, so no cookie pair is applied.
            applyCookies(requestBuilder);
            applyUserAgent(requestBuilder);
            return requestBuilder.b();
        }
        return null;
    }

    public final a0_2 execute() {
        y_2 method = buildRequest();
        if (null == method) return null;
        return HttpUtils.executeRequest(CLIENT, method);
    }

    public BufferedInputStream getBody() {
        // Built once and kept. If opening the body throws, the field stays null and the next call
        // tries again.
        if (bufferedStream == null && response != null) {
            try {
                InputStream is = response.a().a();
                String encoding = HttpUtils.getContentEncoding(response);
                if ("gzip".equalsIgnoreCase(encoding)) {
                    bufferedStream = new BufferedInputStream(new GZIPInputStream(is));
                } else {
                    bufferedStream = new BufferedInputStream(is);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return bufferedStream;
    }

    public Map<String, List<String>> getHeaders() {
        if (null != response && null != response.u()) {
            Map<String, List<String>> headers = response.u().f();
            String cookieKey = null;
            // Map keys are case-sensitive, so both spellings are checked, and only the first one
            // found is synced. Cookies are synced on every call, not once.
            if (headers.containsKey("Set-Cookie")) {
                cookieKey = "Set-Cookie";
            } else if (headers.containsKey("set-cookie")) {
                cookieKey = "set-cookie";
            }
            if (!TextUtils.isEmpty(cookieKey)) {
                List<String> cookies = headers.get(cookieKey);
                request.getEnvironment().syncCookies(request.getUrl(), cookies);
            }
            return headers;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Cached after the first successful build. It stays null while there is no response or body,
     * so later calls try again.
     */
    public ResponseInfo getResponseInfo() {
        if (responseInfo != null) return responseInfo;
        if (null != response && null != response.a()) {
            responseInfo = new ResponseInfo();
            HttpUtils.getContentType(response);
            String mimeType = HttpUtils.getResponseMimeType(response);
            String encodeType = HttpUtils.getCharsetName(response);
            HttpUtils.getContentEncoding(response);
            responseInfo.mimeType = mimeType;
            responseInfo.encodeType = encodeType;
            responseInfo.responseMsg = response.C();
            // An empty status message is replaced with "OK" so the stored info always carries one.
            if (TextUtils.isEmpty(responseInfo.responseMsg)) {
                responseInfo.responseMsg = "OK";
            }
        }
        return responseInfo;
    }

    public final void applyCookies(y_2.a_2 builder) {
        String cookies = request.getEnvironment().getCookie(context, request.getUrl());
        if (!TextUtils.isEmpty(cookies)) {
            builder.f("cookie", cookies);
        }
    }

    public final void applyUserAgent(y_2.a_2 builder) {
        String ua = request.getEnvironment().defaultUserAgent(context);
        if (!TextUtils.isEmpty(ua)) {
            builder.f("User-Agent", ua);
        }
    }
}
