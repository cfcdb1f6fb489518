/*
 * Builds OkHttp clients that resolve hosts through HttpDns, and runs requests with one retry on
 * connection-level failures. executeWithRetry executes the call, and on a connect, timeout,
 * unknown-host or no-route error asks HttpDns to switch the host to a fallback address, evicts
 * pooled connections and tries once more. Whether it returns or throws, a finally block sends
 * duration, status and DNS data to NetFeedbackUploader through reportRequestMetrics while the
 * network is available. Small helpers read response headers and test URL schemes.
 */
package app.net.http;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.http.HttpDns;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import com.netease.yanxuan.application.AppConfig2;
import app.feedback.log.FeedbackUtil;
import app.network.TrustAllManager;
import app.feedback.log.NetFeedbackUploader;

/**
 * 网络请求工具类
 */

public class HttpClientUtils {

    /**
     * Created at most once, under the class lock, then shared by every later builder; volatile so
     * reads outside the lock see the published value.
     */
    public static volatile SSLContext sslContext;

    public static String getContentEncoding(Response response) {
        // Both header readers return null for a null response or when the header is absent.
        return response != null ? response.header("content-encoding") : null;
    }

    public static String getContentType(Response response) {
        return response != null ? response.header("content-type") : null;
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static void configureInsecureSsl(HttpsURLConnection connection) {
        connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        try {
            connection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
        } catch (IllegalStateException e) {
            String log = String.format("connection.setSSLSocketFactory failed: %s", e.toString());
            FeedbackUtil.logAndSave(log);
        }
    }

    public static OkHttpClient.Builder createClientBuilder() {
        return createClientBuilderWithSsl(false);
    }

    public static OkHttpClient.Builder createClientBuilderWithSsl(boolean useSSL) {
        // OkHttp accepts this list only if it contains HTTP/1.1; HTTP/2 is offered to servers that
        // support it.
        List<Protocol> protocols = new ArrayList<Protocol>();
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.HTTP_1_1);

        // Every client built here resolves names through the HttpDns singleton, which is what lets
        // executeWithRetry switch a failing host to a fallback address.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .protocols(protocols)
            .followRedirects(true)
            .followSslRedirects(true)
            .dns(HttpDns.getInstance());

        // Without useSSL, or outside DEBUG builds, the builder keeps OkHttp's default TLS
        // settings.
        if (useSSL) {
            if (AppConfig2.DEBUG) {
                try {
                    synchronized (HttpClientUtils.class) {
                        if (null == sslContext) {
                            SSLContext context = SSLContext.getInstance("TLS");
                            TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};
                            context.init(null, trustManagers, new SecureRandom());
                            sslContext = context;
                        }
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                };
                builder.hostnameVerifier(hostnameVerifier);

                if (sslContext != null) {
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    if (sslSocketFactory != null) {
                        builder.sslSocketFactory(sslSocketFactory);
                    }
                }
            }
        }
        return builder;
    }

    /**
     * 请求连接是否空闲
     */
    public static boolean isConnectionIdle(OkHttpClient client, Call call) {
        // The pool's connections are private to okhttp: its idle ones are evicted, so the retry
        // connects anew to the address HttpDns now gives; true when there were any.
        ConnectionPool pool = client.connectionPool();
        boolean isIdle = pool.idleConnectionCount() > 0;
        pool.evictAll();
        return isIdle;
    }

    /**
     * 执行网络请求，完成遇到对特殊异常的重试
     */
    public static Response executeWithRetry(OkHttpClient client, Request request) throws IOException {
        Response response = null;
        HttpDns.getInstance().resetLookupTime();
        // startTime is taken once, so a retried request reports the combined duration of both
        // attempts.
        long startTime = System.currentTimeMillis();
        IOException exception = null;
        try {
            response = client.newCall(request).execute();
            return response;
        } catch (IOException e) {
            // Only these four connection-level failures are retried, and only when markFallback
            // returns true for the host; any other IOException, or a failed switch, is rethrown
            // unchanged.
            if (e instanceof ConnectException ||
                e instanceof SocketTimeoutException ||
                e instanceof UnknownHostException ||
                e instanceof NoRouteToHostException) {
                exception = e;
                // 切换IP重试
                String host = request.url().host();
                if (HttpDns.getInstance().markFallback(host)) {
                    // 废弃连接,重新建立连接,根据请求IP重试
                    Call call = client.newCall(request);
                    isConnectionIdle(client, call);
                    // The retry runs once; if it throws, that exception propagates, while the
                    // report still carries the first attempt's failure.
                    response = call.execute();
                    return response;
                }
            }
            throw e;
        } finally {
            // 网络请求完后数据上报
            try {
                // Reporting is skipped when the network is down, and any error it raises is
                // swallowed so it cannot replace the returned response or the exception being
                // thrown.
                if (NetworkUtil.isNetworkAvailable()) {
                    long duration = System.currentTimeMillis() - startTime;
                    // Because exception keeps the first failure, a retry that returns a response
                    // is still reported as 408 with that failure's message; a non-retried
                    // IOException leaves it null.
                    reportRequestMetrics(request, response, duration, exception);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * request report feedback
     */
    public static void reportRequestMetrics(Request request, Response response, long duration, Exception exception) {
        // These defaults apply when there is neither response nor exception, so a non-retried
        // IOException is reported as 400 with a null message.
        int statusCode = 400;
        String message = null;
        long requestSize = 0L;
        String protocol = "HTTP/1.1";
        if (response != null) {
            int httpCode = response.code();
            message = response.message();
            // The size sent is the response body's declared content length, which OkHttp gives as
            // -1 when it is unknown.
            requestSize = response.body() != null ? response.body().contentLength() : 0L;
            protocol = response.protocol() != null ? response.protocol().toString() : "HTTP/1.1";
            statusCode = httpCode;
        }
        if (exception != null) {
            // An exception overrides any HTTP code: timeouts and the four connection failures
            // report 408, any other exception reports 400, with its toString as the message.
            statusCode = 408;
            if (!(exception instanceof TimeoutException ||
                exception instanceof ConnectException ||
                exception instanceof SocketTimeoutException ||
                exception instanceof UnknownHostException ||
                exception instanceof NoRouteToHostException)) {
                statusCode = 400;
            }
            message = exception.toString();
        }
        NetFeedbackUploader.getInstance().reportNetRequest(request.url().toString(), null,
            HttpDns.getInstance().getLookupTime(), duration, requestSize,
            statusCode, message, protocol,
            HttpDns.getInstance().isFallbackUsed(), null);
    }
}
