/*
 * Intercepts outgoing HTTP traffic made through URL.openConnection and the Apache HttpClient
 * execute overloads and records each exchange with Tracer. When the agent config supplies a DNS
 * resolver, it also rewrites the target host to each resolved IP and keeps the original name in
 * the Host header. Every public entry point delegates unchanged when AgentConfig reports the agent
 * not started. For HttpClient, each call installs the agent's redirect handler and interceptors,
 * builds one request per resolved IP and tries them in resolver order, dropping an IP on socket or
 * connect-timeout errors before falling back to the caller's unmodified request. The thread-local
 * dnsTime carries the lookup duration from the resolving step to the tracing step within one call,
 * and for URL connections the unopened per-IP connections are handed to the connection extension
 * classes with the original connection.
 */
package com.netease.mam.agent.android.instrumentation;

import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.MamAgent;
import com.netease.mam.agent.http.HttpURLConnectionExtension;
import com.netease.mam.agent.http.HttpsHostnameVerifier;
import com.netease.mam.agent.http.HttpsURLConnectionExtension;
import com.netease.mam.agent.http.apache.ApmRedirectHandlerWrapper;
import com.netease.mam.agent.http.apache.ApmRequestInterceptor;
import com.netease.mam.agent.http.apache.ApmResponseInterceptor;
import com.netease.mam.agent.http.apache.HttpClientHostnameVerifier;
import com.netease.mam.agent.http.apache.HttpRequestEntityImpl;
import com.netease.mam.agent.http.apache.HttpResponseEntityImpl;
import com.netease.mam.agent.http.apache.ResponseHandlerImpl;
import com.netease.mam.agent.tracer.Tracer;
import com.netease.mam.agent.util.DnsUtils;
import com.netease.mam.agent.util.TimeUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.RequestLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.protocol.HttpContext;

/**
 * Holds only static members; its one piece of mutable state is the per-thread dnsTime.
 */
public final class HttpInstrumentation {
    /**
     * Lookup duration in TimeUtils.now units, set right after each lookup and read later in the
     * same call. Being thread-local keeps concurrent requests on other threads from overwriting
     * it. Readers rely on a set having happened earlier on the same thread, since reading an unset
     * value unboxes null.
     */
    private static ThreadLocal<Long> dnsTime = new ThreadLocal();

    /**
     * Mirrors url.openConnection(): opens the original connection, resolves the host and, for HTTP
     * or HTTPS, returns an extension holding the original connection, one unopened connection per
     * resolved IP, and the lookup time. Connections that are not HttpURLConnection, such as file
     * or jar URLs, come back unwrapped.
     */
    @ReplaceCallSite
    public static URLConnection openConnection(URL url)
            throws IOException {
        if (!AgentConfig.isStarted())
            return url.openConnection();
        // The original connection is opened before the lookup, so it exists whatever the resolver
        // returns.
        URLConnection con = url.openConnection();
        List<String> ips = null;
        long start = TimeUtils.now();
        // ips stays null when there is no agent or no resolver; both loops below then add nothing,
        // and the extension gets an empty candidate list.
        if (MamAgent.get() != null && MamAgent.get().getConfig().getDns() != null)
            ips = MamAgent.get().getConfig().getDns().lookup(url.getHost());
        // Set even when no lookup ran, in which case it only measures the two null checks; this
        // guarantees the read at the return below never unboxes null.
        dnsTime.set(TimeUtils.now() - start);
        //HttpsURLConnection
        if (con instanceof javax.net.ssl.HttpsURLConnection) {
            List<HttpsURLConnection> httpsCons = new ArrayList();
            if (ips != null) {
                for (String ip : ips) {
                    // httpDns returns null when the host is already an IP, so a URL built on a
                    // literal address yields no candidates.
                    URL newURL = httpDns(url, ip);
                    if (null != newURL) {
                        javax.net.ssl.HttpsURLConnection httpsCon =
                                (javax.net.ssl.HttpsURLConnection) newURL.openConnection();
                        // The candidate connects to the IP, so the original name goes into the
                        // Host header for the server to see.
                        httpsCon.setRequestProperty("Host", url.getHost());
                        // The connection's existing verifier is wrapped in HttpsHostnameVerifier,
                        // and the original host is registered with it so that certificate checks
                        // on the IP connection have the name available.
                        httpsCon.setHostnameVerifier(
                                new HttpsHostnameVerifier(httpsCon.getHostnameVerifier()));
                        ((HttpsHostnameVerifier) httpsCon.getHostnameVerifier()).addHost(url.getHost());
                        httpsCons.add(httpsCon);
                    }
                }
            }
            // The first argument is the connection for the original URL; the candidates follow in
            // resolver order.
            return new HttpsURLConnectionExtension((javax.net.ssl.HttpsURLConnection) con,
                    httpsCons, ((Long) dnsTime.get()).longValue());
        }
        //HttpURLConnection
        if (con instanceof java.net.HttpURLConnection) {
            // Plain HTTP needs no hostname verifier, so candidates get only the Host header.
            List<java.net.HttpURLConnection> httpCons = new ArrayList();
            if (ips != null) {
                for (String ip : ips) {
                    URL newURL = httpDns(url, ip);
                    if (null !=newURL){
                        java.net.HttpURLConnection httpCon =
                                (java.net.HttpURLConnection) newURL.openConnection();
                        httpCon.setRequestProperty("Host", url.getHost());
                        httpCons.add(httpCon);
                    }
                }
            }
            return new HttpURLConnectionExtension((java.net.HttpURLConnection) con,
                    httpCons, ((Long) dnsTime.get()).longValue());
        }
        // Reached for any URLConnection that is not an HttpURLConnection; the lookup has already
        // run and dnsTime is set but unused.
        return con;
    }

    /**
     * Same flow as the single-argument overload, except that every connection, each per-IP
     * candidate included, is opened through the given proxy.
     */
    @ReplaceCallSite
    public static URLConnection openConnection(URL url, Proxy proxy)
            throws IOException {
        if (!AgentConfig.isStarted())
            return url.openConnection(proxy);
        URLConnection con = url.openConnection(proxy);
        List<String> ips = null;
        long start = TimeUtils.now();
        if (MamAgent.get() != null && MamAgent.get().getConfig().getDns() != null)
            ips = MamAgent.get().getConfig().getDns().lookup(url.getHost());
        dnsTime.set(TimeUtils.now() - start);
        //HttpsURLConnection
        if (con instanceof javax.net.ssl.HttpsURLConnection) {
            List<HttpsURLConnection> httpsCons = new ArrayList();
            if (ips != null) {
                for (String ip : ips) {
                    URL newURL = httpDns(url, ip);
                    if (null != newURL) {
                        javax.net.ssl.HttpsURLConnection httpsCon =
                                (javax.net.ssl.HttpsURLConnection) newURL.openConnection(proxy);
                        httpsCon.setRequestProperty("Host", url.getHost());
                        httpsCon.setHostnameVerifier(
                                new HttpsHostnameVerifier(httpsCon.getHostnameVerifier()));
                        ((HttpsHostnameVerifier) httpsCon.getHostnameVerifier()).addHost(url.getHost());
                        httpsCons.add(httpsCon);
                    }
                }
            }
            return new HttpsURLConnectionExtension((javax.net.ssl.HttpsURLConnection) con,
                    httpsCons, ((Long) dnsTime.get()).longValue());
        }
        //HttpURLConnection
        if (con instanceof java.net.HttpURLConnection) {
            List<java.net.HttpURLConnection> httpCons = new ArrayList();
            if (ips != null) {
                for (String ip : ips) {
                    URL newURL = httpDns(url, ip);
                    if (null !=newURL){
                        java.net.HttpURLConnection httpCon =
                                (java.net.HttpURLConnection) newURL.openConnection(proxy);
                        httpCon.setRequestProperty("Host", url.getHost());
                        httpCons.add(httpCon);
                    }
                }
            }
            return new HttpURLConnectionExtension((java.net.HttpURLConnection) con,
                    httpCons, ((Long) dnsTime.get()).longValue());
        }
        return con;
    }

    /**
     * Each HttpClient overload follows one pattern: instrument the client, build per-IP requests,
     * try them front to back, then run the caller's request as given. With two resolved IPs where
     * the first throws a SocketException, the first wrapper is removed, the error is recorded and
     * the second wrapper is executed. If that one fails the same way, the loop ends and the
     * original request goes to the host name.
     */
    @ReplaceCallSite
    public static HttpResponse execute(HttpClient client, HttpUriRequest request)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(request);
        // Runs before every instrumented call; the instanceof checks inside keep repeated calls on
        // the same client from stacking wrappers or interceptors.
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        // ips is an output parameter filled with every resolved address, later reported to Tracer
        // as the DNS IP list. A null or empty result skips the loop.
        List<RequestWrapper> requestWrappers = httpDnsAndWrapRequest(client, request, ips);
        while ((requestWrappers != null) && (requestWrappers.size() > 0)) {
            try {
                // The first argument is the per-IP wrapper: its headers are traced and it is
                // returned for execution, while the caller's request supplies the recorded URL.
                HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(
                        (RequestWrapper) requestWrappers.get(0), request, ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                // A success returns at once and abandons any remaining wrappers; getResponseInfo
                // records status and headers before the response reaches the caller.
                return getResponseInfo(client.execute(newRequest));
            } catch (java.net.SocketException e) {
                // A connection-level failure marks only this IP as bad: the head wrapper is
                // removed and the loop moves to the next one without rethrowing.
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        // Fallback used when the resolver is absent, the lookup is empty, the host is an IP, or
        // every candidate failed with a socket or connect-timeout error: the caller's own request
        // is traced and executed against the original host.
        try {
            HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return getResponseInfo(client.execute(newRequest));
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Same retry-and-fallback flow as the two-argument overload, passing the caller's context to
     * each attempt.
     */
    @ReplaceCallSite
    public static HttpResponse execute(HttpClient client, HttpUriRequest request, HttpContext context)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(request, context);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        List<RequestWrapper> requestWrappers = httpDnsAndWrapRequest(client, request, ips);
        while ((requestWrappers != null) && (requestWrappers.size() > 0)) {
            try {
                HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(
                        (RequestWrapper) requestWrappers.get(0), request, ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                return getResponseInfo(client.execute(newRequest, context));
            } catch (java.net.SocketException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return getResponseInfo(client.execute(newRequest, context));
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Target-plus-request variant: candidates are HttpModel pairs, so each attempt sends the
     * wrapper to an HttpHost built on the IP rather than to the caller's target.
     */
    @ReplaceCallSite
    public static HttpResponse execute(HttpClient client, HttpHost target, HttpRequest request)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(target, request);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        // Null when there is no agent, resolver, client or request, or when no URL can be formed;
        // the loop is then skipped.
        List<HttpModel> models = httpDnsAndWrapRequest(client, target, request, ips);
        while ((models != null) && (models.size() > 0)) {
            try {
                HttpRequest newRequest =
                        getRequestInfo((HttpModel) models.get(0), ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                // The model's IP-based HttpHost is the target for this attempt.
                return getResponseInfo(
                        client.execute(
                                ((HttpModel) models.get(0)).getHttpHost(), newRequest));
            } catch (java.net.SocketException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            // The fallback rebuilds the URL from target and request line for tracing, and executes
            // against the caller's target.
            HttpRequest newRequest = getRequestInfo(target, request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return getResponseInfo(client.execute(target, newRequest));
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Same as the three-argument target overload, with the caller's context passed to each
     * attempt.
     */
    @ReplaceCallSite
    public static HttpResponse execute(HttpClient client, HttpHost target, HttpRequest request, HttpContext context)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(target, request, context);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        List<HttpModel> models = httpDnsAndWrapRequest(client, target, request, ips);
        while ((models != null) && (models.size() > 0)) {
            try {
                HttpRequest newRequest =
                        getRequestInfo((HttpModel) models.get(0), ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                return getResponseInfo(
                        client.execute(
                                ((HttpModel) models.get(0)).getHttpHost(), newRequest, context));
            } catch (java.net.SocketException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            HttpRequest newRequest = getRequestInfo(target, request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return getResponseInfo(client.execute(target, newRequest, context));
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * ResponseHandler variant: the response does not pass through getResponseInfo here. Instead,
     * the caller's handler is wrapped by wrapHandler and invoked by the client, with the same
     * retry-and-fallback flow.
     */
    @ReplaceCallSite
    public static <T> T execute(HttpClient client, HttpUriRequest request, ResponseHandler<? extends T> responseHandler)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(request, responseHandler);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        List<RequestWrapper> requestWrappers = httpDnsAndWrapRequest(client, request, ips);
        while ((requestWrappers != null) && (requestWrappers.size() > 0)) {
            try {
                HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(
                        (RequestWrapper) requestWrappers.get(0), request, ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                return client.execute(newRequest, wrapHandler(responseHandler));
            } catch (java.net.SocketException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return (T) client.execute(newRequest, wrapHandler(responseHandler));
        } catch (ClientProtocolException ex) {
            Tracer.recordError(ex);
            throw ex;
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Handler-plus-context variant of the flow above.
     */
    @ReplaceCallSite
    public static <T> T execute(HttpClient client, HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(request, responseHandler, context);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        List<RequestWrapper> requestWrappers = httpDnsAndWrapRequest(client, request, ips);
        while ((requestWrappers != null) && (requestWrappers.size() > 0)) {
            try {
                HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(
                        (RequestWrapper) requestWrappers.get(0), request, ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                return client.execute(newRequest, wrapHandler(responseHandler), context);
            } catch (java.net.SocketException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                requestWrappers.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            HttpUriRequest newRequest = (HttpUriRequest) getRequestInfo(request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return (T) client.execute(newRequest, wrapHandler(responseHandler), context);
        } catch (ClientProtocolException ex) {
            Tracer.recordError(ex);
            throw ex;
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Target-plus-handler variant: per-IP HttpModel candidates, with the handler wrapped again on
     * every attempt.
     */
    @ReplaceCallSite
    public static <T> T execute(HttpClient client, HttpHost target, HttpRequest request,
                                ResponseHandler<? extends T> responseHandler)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(target, request, responseHandler);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        List<HttpModel> models = httpDnsAndWrapRequest(client, target, request, ips);
        while ((models != null) && (models.size() > 0)) {
            try {
                HttpRequest newRequest =
                        getRequestInfo((HttpModel) models.get(0), ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                return (T) client.execute(
                        ((HttpModel) models.get(0)).getHttpHost(), newRequest, wrapHandler(responseHandler));
            } catch (java.net.SocketException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            HttpRequest newRequest = getRequestInfo(target, request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return (T) client.execute(target, newRequest, wrapHandler(responseHandler));
        } catch (ClientProtocolException ex) {
            Tracer.recordError(ex);
            throw ex;
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Target, handler and context variant of the same flow.
     */
    @ReplaceCallSite
    public static <T> T execute(HttpClient client, HttpHost target, HttpRequest request,
                                ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException {
        if (!AgentConfig.isStarted())
            return client.execute(target, request, responseHandler, context);
        setApmRedirectHandlerWrapper(client);
        List<String> ips = new ArrayList();
        List<HttpModel> models = httpDnsAndWrapRequest(client, target, request, ips);
        while ((models != null) && (models.size() > 0)) {
            try {
                HttpRequest newRequest =
                        getRequestInfo((HttpModel) models.get(0), ips);
                Tracer.setUseProxy(checkUseProxy(client, newRequest));
                return (T) client.execute(
                        ((HttpModel) models.get(0)).getHttpHost(), newRequest, wrapHandler(responseHandler),
                        context);
            } catch (java.net.SocketException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                models.remove(0);
                Tracer.recordError(e);
            } catch (IOException e) {
                Tracer.recordError(e);
                throw e;
            }
        }
        try {
            HttpRequest newRequest = getRequestInfo(target, request);
            Tracer.setUseProxy(checkUseProxy(client, newRequest));
            return (T) client.execute(target, newRequest, wrapHandler(responseHandler), context);
        } catch (ClientProtocolException ex) {
            Tracer.recordError(ex);
            throw ex;
        } catch (IOException e) {
            Tracer.recordError(e);
            throw e;
        }
    }

    /**
     * Adds the agent's hooks only to AbstractHttpClient instances; other HttpClient
     * implementations run without them. Each hook is added only when an instance of its class is
     * not already present, so repeated calls leave one of each.
     */
    private static void setApmRedirectHandlerWrapper(HttpClient client) {
        if (!(client instanceof org.apache.http.impl.client.AbstractHttpClient))
            return;
        org.apache.http.impl.client.AbstractHttpClient abstractClient =
                (org.apache.http.impl.client.AbstractHttpClient) client;
        org.apache.http.client.RedirectHandler handler =
                abstractClient.getRedirectHandler();
        // A null redirect handler is left alone; an existing one is wrapped once, and the
        // instanceof test stops a wrapper from being wrapped again.
        if ((handler != null) && (!(handler instanceof ApmRedirectHandlerWrapper)))
            abstractClient.setRedirectHandler(new ApmRedirectHandlerWrapper(handler));
        // Linear scan of the registered request interceptors; a match at any index means the
        // agent's one is already installed.
        int size = abstractClient.getRequestInterceptorCount();
        boolean isAdd = false;
        for (int index = 0; index < size; index++) {
            org.apache.http.HttpRequestInterceptor requestInterceptor =
                    abstractClient.getRequestInterceptor(index);
            if ((requestInterceptor instanceof ApmRequestInterceptor)) {
                isAdd = true;
                break;
            }
        }
        // Appended after existing request interceptors, so it runs after them on each request.
        if (!isAdd)
            abstractClient.addRequestInterceptor(new ApmRequestInterceptor());
        size = abstractClient.getResponseInterceptorCount();
        isAdd = false;
        for (int index = 0; index < size; index++) {
            org.apache.http.HttpResponseInterceptor responseInterceptor =
                    abstractClient.getResponseInterceptor(index);
            if ((responseInterceptor instanceof ApmResponseInterceptor)) {
                isAdd = true;
                break;
            }
        }
        // Inserted at index 0, ahead of any existing response interceptors, so it is the first to
        // see each response.
        if (!isAdd)
            abstractClient.addResponseInterceptor(new ApmResponseInterceptor(), 0);
    }

    /**
     * Traces a request sent unchanged to its own host by recording its URI and headers and
     * wrapping any body. The same object is returned whether or not Tracer.startTrace accepted it;
     * when it did not, nothing is recorded.
     */
    private static HttpUriRequest getRequestInfo(HttpUriRequest request) {
        // The trace is keyed by the request's hashCode, with "apache" as the source label.
        if (Tracer.startTrace(request.hashCode(), "apache")) {
            Tracer.setUrl(request.getURI().toString());
            Header[] headers = request.getAllHeaders();
            for (Header header : headers)
                Tracer.addRequestHeader(header.getName(), header.getValue());
            wrapRequestEntity(request);
        }
        return request;
    }

    /**
     * Used on the per-IP path, where the call sites pass the wrapper first and the caller's
     * request second.
     */
    private static HttpUriRequest getRequestInfo(HttpUriRequest originalRequest, HttpUriRequest newRequest, List<String> ips) {
        if (Tracer.startTrace(originalRequest.hashCode(), "apache")) {
            // Records the URL with the original host name, taken from the caller's request.
            Tracer.setUrl(newRequest.getURI().toString());
            // The wrapper's URI host is the resolved IP, so this records the address actually
            // contacted.
            Tracer.setIp(originalRequest.getURI().getHost());
            Tracer.setHttpDns(true);
            // Reads the lookup time stored by httpDnsAndWrapRequest earlier in the same call on
            // this thread.
            Tracer.setDnsTime(((Long) dnsTime.get()).longValue());
            for (String ip : ips)
                Tracer.addDnsIp(ip);
            Header[] headers = originalRequest.getAllHeaders();
            for (Header header : headers)
                Tracer.addRequestHeader(header.getName(), header.getValue());
            // Wraps the body of the object returned below, which is the one the caller executes.
            wrapRequestEntity(originalRequest);
        }
        return originalRequest;
    }

    /**
     * Rebuilds an absolute URL from the target and request line, then records it along with the
     * headers. If no URL can be formed, no URL is set but the headers are still recorded.
     */
    private static HttpRequest getRequestInfo(HttpHost target, HttpRequest request) {
        if (Tracer.startTrace(request.hashCode(), "apache")) {
            String url = null;
            RequestLine requestLine = request.getRequestLine();
            if (requestLine != null) {
                String uri = requestLine.getUri();
                boolean isFullUrl = (uri != null) && (uri.length() >= 10) &&
                        (uri.substring(0, 10).contains("://"));
                //noinspection ConstantConditions
                if ((!isFullUrl) && (uri != null) && (target != null)) {
                    String targetStr = target.toURI();
                    StringBuilder sb = new StringBuilder();
                    sb.append(targetStr);
                    if ((!targetStr.endsWith("/")) && (!uri.startsWith("/")))
                        sb.append("/");
                    sb.append(uri);
                    url = sb.toString();
                } else if (isFullUrl)
                    url = uri;
            }
            if (url != null)
                Tracer.setUrl(url);
            Header[] headers = request.getAllHeaders();
            for (Header header : headers)
                Tracer.addRequestHeader(header.getName(), header.getValue());
            wrapRequestEntity(request);
        }
        return request;
    }

    /**
     * Traces a per-IP attempt from an HttpModel: the recorded URL is the original string with the
     * host name, the IP is the model's address, and the model's wrapper is returned for execution.
     */
    private static HttpRequest getRequestInfo(HttpModel model, List<String> dnsIps) {
        HttpRequest request = model.getHttpRequest();
        if (Tracer.startTrace(request.hashCode(), "apache")) {
            Tracer.setUrl(model.getUrl());
            Tracer.setIp(model.getIp());
            Tracer.setHttpDns(true);
            Tracer.setDnsTime(((Long) dnsTime.get()).longValue());
            for (String ip : dnsIps)
                Tracer.addDnsIp(ip);
            Header[] headers = request.getAllHeaders();
            for (Header header : headers)
                Tracer.addRequestHeader(header.getName(), header.getValue());
            wrapRequestEntity(request);
        }
        return request;
    }

    /**
     * Marks receipt, then records status and every header for the active trace. With a parsable
     * Content-Length, the trace is finished here with that length. Without the header, any body is
     * replaced by HttpResponseEntityImpl and finishTrace is not called here; with neither header
     * nor entity, nothing in this method finishes the trace.
     */
    public static HttpResponse getResponseInfo(HttpResponse response) {
        Tracer.responseReceived();
        Tracer.setStatusCode(response.getStatusLine().getStatusCode());
        Header[] headers = response.getAllHeaders();
        for (Header header : headers) {
            Tracer.addResponseHeader(header.getName(), header.getValue());
        }
        // Only the first Content-Length header is used when several are present.
        headers = response.getHeaders("Content-Length");
        if ((headers != null) && (headers.length > 0)) {
            try {
                long value = Long.parseLong(headers[0].getValue());
                Tracer.setContentLength(value);
                Tracer.finishTrace();
            } catch (NumberFormatException e) {
                // An unparsable length still ends the trace, just without a recorded length.
                Tracer.finishTrace();
            }
        } else {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                response.setEntity(new HttpResponseEntityImpl(response.getEntity()));
            }
        }
        return response;
    }

    /**
     * Replaces the body of entity-enclosing requests, such as POST or PUT, with
     * HttpRequestEntityImpl around the original; requests without a body are untouched.
     */
    private static void wrapRequestEntity(HttpRequest requestEntity) {
        if ((requestEntity instanceof HttpEntityEnclosingRequest)) {
            HttpEntityEnclosingRequest clientRequest = (HttpEntityEnclosingRequest) requestEntity;
            HttpEntity entity = clientRequest.getEntity();
            if (entity != null) {
                clientRequest.setEntity(new HttpRequestEntityImpl(clientRequest.getEntity()));
            }
        }
    }

    /**
     * Delegates to ResponseHandlerImpl.wrap; callers invoke it once per attempt, retried IPs
     * included.
     */
    private static <T> ResponseHandler<? extends T> wrapHandler(ResponseHandler<? extends T> handler) {
        return ResponseHandlerImpl.wrap(handler);
    }

    /**
     * Same URL reconstruction as getRequestInfo(target, request), but without tracing. Returns
     * null when the request has no request line, the URI is null, or the URI is relative and the
     * target is null.
     */
    private static String getUrl(HttpHost target, HttpRequest request) {
        String url = null;
        RequestLine requestLine = request.getRequestLine();
        if (requestLine != null) {
            String uri = requestLine.getUri();
            boolean isFullUrl = (uri != null) && (uri.length() >= 10) &&
                    (uri.substring(0, 10).contains("://"));
            //noinspection ConstantConditions
            if ((!isFullUrl) && (uri != null) && (target != null)) {
                String targetStr = target.toURI();
                StringBuilder sb = new StringBuilder();
                sb.append(targetStr);
                if ((!targetStr.endsWith("/")) && (!uri.startsWith("/"))) {
                    sb.append("/");
                }
                sb.append(uri);
                url = sb.toString();
            } else if (isFullUrl) {
                url = uri;
            }
        }
        return url;
    }

    /**
     * Picks the wrapper class by whether the request can carry a body, so the per-IP copy keeps
     * its entity. The constructors' ProtocolException is caught by the callers, which then skip
     * that IP.
     */
    private static RequestWrapper wrapRequest(HttpRequest request)
            throws ProtocolException {
        if ((request instanceof HttpEntityEnclosingRequest)) {
            return new org.apache.http.impl.client.EntityEnclosingRequestWrapper(
                    (HttpEntityEnclosingRequest) request);
        }
        return new org.apache.http.impl.client.RequestWrapper(request);
    }

    // Resolves the request host through the configured DNS and builds one request per resolved IP.
    @SuppressWarnings("deprecation")
    private static List<RequestWrapper> httpDnsAndWrapRequest(HttpClient client, HttpUriRequest request, List<String> ips) {
        // Returns null when there is no agent or resolver, or when the client, request or URI is
        // null. The list also stays null when the host is already an IP or the lookup returns
        // nothing.
        if ((MamAgent.get() != null) && (MamAgent.get().getConfig().getDns() != null) &&
                (client != null) && (request != null) && (request.getURI() != null)) {
            List<RequestWrapper> requestWrappers = null;
            String host = request.getURI().getHost();
            if ((host != null) && (!DnsUtils.isIp(host))) {
                long start = TimeUtils.now();
                List<String> ipList = MamAgent.get().getConfig().getDns().lookup(host);
                // Set only when a lookup actually ran, which is exactly when a non-null list can
                // be returned, so readers on the per-IP path find it set.
                dnsTime.set(TimeUtils.now() - start);
                if ((ipList != null) && (ipList.size() != 0)) {
                    requestWrappers = new ArrayList(ipList.size());
                    String url = request.getURI().toString();
                    for (String ip : ipList) {
                        try {
                            // Added before the wrapper is built, so an IP whose wrapper fails to
                            // build still appears in the reported DNS list.
                            ips.add(ip);
                            String newUrl = url.replaceFirst(host, ip);
                            RequestWrapper requestWrapper =
                                    wrapRequest(request);
                            // The caller's headers are copied before the Host override below, so
                            // the override wins over any Host header the caller set.
                            requestWrapper.setHeaders(request.getAllHeaders());
                            requestWrapper.setURI(new URI(newUrl));
                            // setHeader replaces existing Host headers, so the server receives the
                            // original name while the connection goes to the IP.
                            requestWrapper.setHeader("Host", host);

                            String scheme = request.getURI().getScheme();
                            // For HTTPS, the verifier of the library's default factory is wrapped
                            // in HttpClientHostnameVerifier once, and each resolved host name is
                            // registered with it. This changes the default instance shared by
                            // every caller of SSLSocketFactory.getSocketFactory().
                            if ((scheme != null) && (scheme.equals("https"))) {
                                SSLSocketFactory socketFactory =  SSLSocketFactory.getSocketFactory();
                                if (!(socketFactory.getHostnameVerifier() instanceof HttpClientHostnameVerifier)) {
                                    socketFactory.setHostnameVerifier(
                                            new HttpClientHostnameVerifier(socketFactory.getHostnameVerifier()));
                                }
                                ((HttpClientHostnameVerifier) socketFactory.getHostnameVerifier()).addHost(
                                        host);
                            }
                            requestWrappers.add(requestWrapper);
                        } catch (ProtocolException e) {
                        } catch (URISyntaxException e) {
                        }
                    }
                }
            }
            // Wrappers appear in resolver order, and the callers try index 0 first.
            return requestWrappers;
        }
        return null;
    }

    // Resolves the target host through the configured DNS and builds one target/request pair per resolved IP.
    private static List<HttpModel> httpDnsAndWrapRequest(HttpClient client, HttpHost target,
                                                         HttpRequest request, List<String> ips) {
        // Like the URI overload, but the URL is rebuilt from the target and request line. A URL
        // that cannot be formed or parsed yields null, and the caller goes straight to its
        // fallback.
        if ((MamAgent.get() != null) && (MamAgent.get().getConfig().getDns() != null) &&
                (client != null) && (request != null)) {
            List<HttpModel> models = null;
            String urlString = getUrl(target, request);
            if (urlString == null)
                return null;
            URL url = null;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                return null;
            }
            String host = url.getHost();
            if ((host != null) && (!DnsUtils.isIp(host))) {
                long start = TimeUtils.now();
                List<String> ipList = MamAgent.get().getConfig().getDns().lookup(host);
                dnsTime.set(TimeUtils.now() - start);
                if ((ipList != null) && (ipList.size() != 0)) {
                    models = new ArrayList(ipList.size());
                    String protocol;
                    for (String ip : ipList) {
                        try {
                            ips.add(ip);
                            HttpHost newTarget = null;
                            // With a null target, the model's host stays null and is passed as
                            // such to client.execute.
                            if (target != null)
                                newTarget = new HttpHost(ip, target.getPort(), target.getSchemeName());
                            // Same first-match replacement as the URI overload, applied to the
                            // rebuilt string; urlString itself, still holding the host name, is
                            // what the model keeps for tracing.
                            String newUrl = urlString.replaceFirst(host, ip);
                            RequestWrapper requestWrapper =
                                    wrapRequest(request);
                            requestWrapper.setHeaders(request.getAllHeaders());
                            requestWrapper.setURI(new URI(newUrl));
                            requestWrapper.setHeader("Host", host);

                            protocol = url.getProtocol();
                            if ((protocol != null) && (protocol.equals("https"))) {
                                SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
                                if (!(socketFactory.getHostnameVerifier() instanceof HttpClientHostnameVerifier)) {
                                    socketFactory.setHostnameVerifier(
                                            new HttpClientHostnameVerifier(socketFactory.getHostnameVerifier()));
                                }
                                ((HttpClientHostnameVerifier) socketFactory.getHostnameVerifier()).addHost(host);
                            }
                            // Any exception while building this IP's pair skips only that IP, and
                            // its address stays in ips.
                            models.add(new HttpModel(newTarget, requestWrapper, urlString, ip));
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return models;
        }
        return null;
    }

    /**
     * Returns src with its host replaced by ip. It returns null when the host is null or already
     * an IP literal, when ip is null, or when the rewritten string does not parse as a URL.
     */
    static URL httpDns(URL src, String ip) {
        String host = src.getHost();
        if ((host != null) && (!DnsUtils.isIp(host))) {
            if (null == ip) {
                return null;
            }
            // First-match regular-expression replacement as in httpDnsAndWrapRequest; scheme,
            // port, path and query are kept.
            String newUrl = src.toString().replaceFirst(host, ip);
            try {
                return new URL(newUrl);
            } catch (MalformedURLException e) {
                return null;
            }
        }
        return null;
    }

    // A proxy counts as used when one is set on the request or client, or a custom route planner is installed.
    private static boolean checkUseProxy(HttpClient client, HttpRequest newRequest) {
        // "http.route.default-proxy" is the parameter name behind ConnRouteParams.DEFAULT_PROXY;
        // the request's parameters are checked before the client's.
        HttpHost requestProxy = (HttpHost) newRequest.getParams().getParameter("http.route.default-proxy");
        HttpHost clientProxy = (HttpHost) client.getParams().getParameter("http.route.default-proxy");
        // NO_HOST is HttpClient's marker for an explicit "no proxy" setting, so it counts as not
        // using a proxy.
        if ((requestProxy != null) && (!org.apache.http.conn.params.ConnRouteParams.NO_HOST.equals(requestProxy))) {
            return true;
        }
        if ((clientProxy != null) && (!org.apache.http.conn.params.ConnRouteParams.NO_HOST.equals(clientProxy))) {
            return true;
        }
        // Without an explicit proxy parameter, the route planner's class decides; clients that are
        // not AbstractHttpClient, and a null planner, report no proxy.
        if ((client instanceof org.apache.http.impl.client.AbstractHttpClient)) {
            HttpRoutePlanner routePlanner =
                    ((org.apache.http.impl.client.AbstractHttpClient) client).getRoutePlanner();
            if (routePlanner != null) {
                // Compared by class name, so even a subclass of ProxySelectorRoutePlanner counts
                // as a proxy. Android's DefaultHttpClient plans with ProxySelectorRoutePlanner,
                // Apache's with DefaultHttpRoutePlanner: neither is a custom planner.
                String cn = routePlanner.getClass().getName();
                if (!cn.equals("org.apache.http.impl.conn.ProxySelectorRoutePlanner")
                        && !cn.equals("org.apache.http.impl.conn.DefaultHttpRoutePlanner")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One per-IP candidate for the target-plus-request overloads. host is the IP-based target
     * (null when the caller gave none), and request is the wrapper carrying the original name in
     * its Host header. url is the original URL string used for tracing, and ip is the substituted
     * address; no shown code changes them after construction.
     */
    static class HttpModel {

        private HttpHost host;
        private HttpRequest request;
        private String url;
        private String ip;

        HttpModel(HttpHost host, HttpRequest request, String url, String ip) {
            this.host = host;
            this.request = request;
            this.url = url;
            this.ip = ip;
        }

        HttpHost getHttpHost() {
            return this.host;
        }

        HttpRequest getHttpRequest() {
            return this.request;
        }

        String getUrl() {
            return this.url;
        }

        String getIp() {
            return this.ip;
        }
    }
}
