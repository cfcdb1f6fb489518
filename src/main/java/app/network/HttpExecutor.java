/*
 * Runs OkHttp calls and builds OkHttp clients that resolve names through HttpDns. execute retries
 * a connection failure once when HttpDns agrees to switch that host to its fallback resolver, then
 * reports timing and outcome to TrafficMonitor. The static sslContext is created lazily and shared
 * by trustAllHosts and createSslClientBuilder, which use it only when
 * AppEnvironment.isForceDebug() is true.
 */
package app.network;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.talnolor.db.talnolor.GlobalInfo;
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

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import app.config.AppEnvironment;

public class HttpExecutor {

    public static SSLContext sslContext = null;

    public static Response execute(OkHttpClient client, Request request) throws IOException {
        Response response = null;
        IOException exception = null;
        // Cleared before the call, so the lookup time later read in logRequestMetrics belongs to
        // this request.
        HttpDns.getInstance().resetLookupTime();
        long startTime = System.currentTimeMillis();
        try {
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                // Only connect, timeout, unknown-host and no-route failures can be retried. Any
                // other IOException propagates at once, and metrics are still logged with a null
                // response.
                if (!(e instanceof ConnectException) && !(e instanceof SocketTimeoutException) && !(e instanceof UnknownHostException)
                        && !(e instanceof NoRouteToHostException)) {
                    throw e;
                }
                // Keeps the first failure even when the retry succeeds, so logRequestMetrics
                // receives it together with the retry's response.
                exception = e;
                String url = request.url().host();
                // markFallback decides per host whether a second attempt is made. When it returns
                // false the original exception is rethrown.
                if (HttpDns.getInstance().markFallback(url)) {
                    response = client.newCall(request).execute();
                } else {
                    throw exception;
                }
            }
        } finally {
            // Metrics run in finally so failures are recorded too. Only when the privacy flag is
            // set and the network is up.
            if (GlobalInfo.isHomePrivacyFlag()) {
                try {
                    if (NetworkUtil.checkNetworkAvailable()) {
                        logRequestMetrics(request, response, System.currentTimeMillis() - startTime, exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * 判断是否是HTTP开头的URL
     *
     * @param url
     * @return
     */
    public static boolean isHttpUrl(final String url) {
        if (url == null) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    static public void trustAllHosts(HttpsURLConnection appHttpsURLConnection) {
        // Outside force-debug mode the connection is left untouched.
        if (!AppEnvironment.isForceDebug()) {
            return;
        }
        appHttpsURLConnection.setHostnameVerifier(new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        try {
            if (sslContext == null) {
                //start to prepare the trust all manager
                TrustManager[] trustAllCerts = new TrustManager[] {
                        new TrustAllManager()
                };
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        try {
            appHttpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (IllegalStateException e) {
            FeedbackLog.reportCrash("connection.setSSLSocketFactory failed: " + e.toString());
        }
    }

    public static OkHttpClient.Builder createClientBuilder() {
        return createSslClientBuilder(false);
    }

    // 支持 SSL 客户端
    public static OkHttpClient.Builder createSslClientBuilder(boolean trustAllHosts) {
        List<Protocol> protocols = new ArrayList<>();
        // HTTP/2 is listed first and HTTP/1.1 second.
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.HTTP_1_1);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .protocols(protocols)
                .followRedirects(true)
                .followSslRedirects(true)
                .dns(HttpDns.getInstance());
        // Unless trustAllHosts is requested and force-debug mode is on, the builder is returned
        // with only the protocol, redirect and DNS settings.
        if (!trustAllHosts || !AppEnvironment.isForceDebug()) {
            return builder;
        }
        //start to prepare the trust all manager
        TrustAllManager trustManager = new TrustAllManager();

        try {
            if (sslContext == null) {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        });

        if (sslContext != null) {
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            if (socketFactory != null) {
                builder.sslSocketFactory(socketFactory, trustManager);
            }
        }
        return builder;
    }

    public static void logRequestMetrics(Request request, Response response, long elapsedTime, Exception e) {
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return;
        }
        // Defaults used when there is no response: status 400, no message, length 0 and
        // "HTTP/1.1".
        int httpStatusCode = 400;
        String responseMessage = null;
        long contentLength = 0;
        String protocol = "HTTP/1.1";

        if (response != null) {
            httpStatusCode = response.code();
            responseMessage = response.message();
            if (response.body() != null) {
                // OkHttp reports -1 when the body length is unknown, and that value is recorded as
                // is.
                contentLength = response.body().contentLength();
            }
            if (response.protocol() != null) {
                protocol = response.protocol().toString();
            }

        }
        // An exception overrides any status taken from the response. Connection and timeout
        // failures become 408 and everything else 400; the message becomes the exception text.
        if (e != null) {
            if (e instanceof TimeoutException || e instanceof ConnectException
                    || e instanceof SocketTimeoutException || e instanceof UnknownHostException
                    || e instanceof NoRouteToHostException) {
                //408代表我们请求超时
                httpStatusCode = 408;
            } else {
                httpStatusCode = 400;
            }
            responseMessage = e.toString();
        }
        TrafficMonitor monitor = TrafficMonitor.getInstance();
        // The DNS lookup time and fallback flag are read from the HttpDns singleton, so they
        // reflect the last reset in execute.
        monitor.recordRequest(
                request.url().toString(),
                null,
                HttpDns.getInstance().getLookupTime(),
                elapsedTime,
                contentLength,
                httpStatusCode,
                responseMessage,
                protocol,
                HttpDns.getInstance().isFallbackUsed(),
                null);
    }
}
