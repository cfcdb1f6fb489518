/*
 * Sends Volley requests either over a WZP channel or through the parent Apache-based HTTP stack,
 * and turns WZP replies into Apache HttpResponse objects that Volley can read. initWzp must run
 * first because the WZP path uses the static wzp instance that it sets. Both paths go through
 * AspectJ around advice: WzpAspect wraps the synchronous channel send, and HttpAspect wraps the
 * HTTP path, which times the parent call and reports it to TrafficMonitor in
 * performRequestTracked. WZP failures go to logRequestError and reportLinkError, which share a
 * static counter that clears the locate caches on every tenth link error while the network is up.
 */
package com.netease.talnolor.http.wzp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.WZP;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.android.wzp.handler.TransferProtocol;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.volley.AuthFailureError;
import com.netease.volley.NetworkResponse;
import com.netease.volley.Request;
import com.netease.volley.VolleyError;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.AppVersionUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.wzp.profile.WzpLogger;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.log.LogFacade;
import app.multipart.ApacheHttpStack;
import app.option.NetworkChangeListener;
import app.util.DeviceUtil;
import com.netease.caesarapm.android.aop.WzpAspect;
import com.netease.caesarapm.android.aop.HttpAspect;
import app.device.DeviceInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import aspect.JoinPointFactory;
import io.netty.channel.ConnectTimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Wzp 请求处理
 */

public class WzpStack extends ApacheHttpStack {

    /**
     * Static join point parts built once by initJoinPoints and reused for every request;
     * performHttpRequestPoint describes the HTTP path and sendRequestPoint the channel send.
     */
    public static JoinPoint.StaticPart performHttpRequestPoint;
    public static JoinPoint.StaticPart sendRequestPoint;

    static {
        // Runs at class load, so both static parts exist before any request builds a join point
        // from them.
        initJoinPoints();
    }

    /**
     * Shared WZP singleton set by initWzp; it stays null until then, so the cache-clearing methods
     * check for null and performWzpRequest needs initWzp to have run.
     */
    public static WZP wzp = null;

    // number of wzp requests done so far; only the first ones are traced in the feedback log
    public int retryCount = 0;

    /**
     * Counts reportLinkError calls across all stack instances; every tenth call may trigger a
     * cache clear.
     */
    public static AtomicLong errorCount = new AtomicLong(0);

    /**
     * Clears the in-memory server cache only when WZP is initialised, but always clears the
     * preferences file, so it also works before initWzp; apply() writes the change asynchronously.
     */
    public static void clearLocateServerCache(Context context) {
        if (null != wzp) {
            wzp.clearLocateServerCaches();
        }
        SharedPreferences prefs = context.getSharedPreferences("wzp-locateServerCache", Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    /**
     * Also clears the locate result cache in memory and in its own preferences file, so a later
     * connect must locate servers again; reportLinkError calls this.
     */
    public static void clearLocateCaches(Context context) {
        if (null != wzp) {
            wzp.clearLocateCaches();
            wzp.clearLocateServerCaches();
        }
        SharedPreferences prefs = context.getSharedPreferences("wzp-locateServerCache", Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
        prefs = context.getSharedPreferences("wzp-locateResultCache", Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    /**
     * Sets the WZP singleton with a five-second maximum timeout, initialises the protocol with
     * device, app and environment data, registers a network listener and installs the global
     * response callback; it must run before any WZP request.
     */
    public static void initWzp(Context context, int appId, String uniqueKey, WzpResponseHandler.WzpGlobalCallback callback) throws Exception {
        wzp = WZP.INSTANCE();
        wzp.setMaxTimeoutInSeconds(5);
        WirelessZProtocol.INSTANCE().init(context, DeviceUtil.getDeviceId(), appId, AppVersionUtil.getVersionName(),
                uniqueKey, AppEnvironment.getEnvironmentName(), AppEnvironment.getLocateServers(),
                null , new WzpLogger());
        WirelessZProtocol.INSTANCE().enableANR();
        NetworkUtil.addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean isInWifi, int type) {
                // Network types 1 and 4 raise the trace limit to 4, and every other type uses 2;
                // for example, a change to type 1 sets 4 and a change to type 0 sets 2.
                int traceLimit = 2;
                switch (type) {
                    case 1:
                    case 4:
                        traceLimit = 4;
                        break;
                }
                WZP.INSTANCE().setTraceLimit(traceLimit);
            }
        });
        WzpResponseHandler.setGlobalListener(callback);
        String msg = "yxwzp  wzp init \n ";
        FeedbackLog.reportCrash(msg);
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Without the privacy flag no request is made and Volley gets a null response; without a
        // network an IOException is thrown before any channel is opened.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return null;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            throw new IOException("网络异常");
        }
        // Only WzpRequestInfo requests use the WZP channel; every other request goes through the
        // aspect-wrapped parent HTTP stack.
        if (request instanceof WzpRequestInfo) {
            return performWzpRequest(request, additionalHeaders);
        }
        return performHttpRequest(request, additionalHeaders);
    }

    /**
     * Maps the request's service id to the WZP application and its method to the WZP service, with
     * compression and security on; the raw builder is returned as the generic type unchecked.
     */
    public final WzpObject.WzpObjectBuilder<WzpRequestInfo> createObjectBuilder(WzpRequestInfo requestInfo) {
        WzpObject.WzpObjectBuilder builder = WzpObject.newBuilder(requestInfo);
        builder.setApplication(requestInfo.getServiceId())
                .setService(requestInfo.getMethod())
                .setCompress(true)
                .asSecurity();
        return builder;
    }

    public final HttpResponse performWzpRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        WZPChannel channel = null;
        WZPUnit unit = null;
        HttpEntity httpEntity = null;
        Throwable lastError = null;
        WzpSendTask task = null;
        // Used only to log how long the connect step took.
        long startTime = System.currentTimeMillis();
        WzpRequestInfo requestInfo = (WzpRequestInfo) request;

        WzpObject.WzpObjectBuilder builder = createObjectBuilder(requestInfo);
        task = new WzpSendTask(requestInfo);
        WzpObject wzpObject = builder.build();
        // A null message object is only reported, and the request still goes ahead.
        if (wzpObject.getObject() == null) {
            LogUtil.reportException(new Exception("!!!!!!!!!!!!!!!!!null msg object !!!!!!!!!!!!!!!!!"));
        }

        FeedbackLog.reportCrash("start   " + request.getUrl());
        try {
            try {
                // Only the first ten successful sends on this instance are traced in the feedback
                // log, because retryCount grows only after a send succeeds.
                if (retryCount < 10) {
                    FeedbackLog.reportCrash("w-z-p connect  start    " + request.getUrl());
                }
                // Uses the static wzp instance, so a call before initWzp fails here and goes to
                // the error path below.
                channel = wzp.connect(requestInfo.getServiceId(),
                        requestInfo.getMethod(),
                        "",
                        5000,
                        TransferProtocol.WZP,
                        true);

                if (retryCount < 10)
                    FeedbackLog.reportCrash("w-z-p performWzpRequest connect success    cost " +
                            (System.currentTimeMillis() - startTime) +
                            ((WZPIoChannel) channel.getSocketChannel()).remoteAddress().toString() + " url " + request.getUrl() + " channel  hashCode  " + channel.getSocketChannel().hashCode());
                // The task keeps the channel so that dispatch in the finally block can report it
                // whether the send succeeds or fails.
                task.setChannel(channel);
                // The timeout is in milliseconds. Debug builds always use 10 seconds. Other builds
                // take the request's own timeout.
                long timeout = AppEnvironment.isDebugBuild() ? 10000L : request.getTimeoutMs();
                long sendStartTime = System.currentTimeMillis();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Builds the call join point with the channel as target and the message, boxed
                // timeout and unit as arguments, matching sendRequestSync's signature.
                JoinPoint jp = Factory.makeJP(sendRequestPoint, this, channel,
                        new Object[]{wzpObject, Conversions.longObject(timeout), timeUnit});
                // The send goes through WzpAspect with the sendRequestSync join point, so
                // interception wraps the channel call. The result is expected to be a WZPUnit.
                unit = (WZPUnit) WzpAspect.aspectOf().aroundWzpConnect(new WzpStackRunInvocation(new Object[]{this, channel, wzpObject, Conversions.longObject(timeout), timeUnit, jp}).linkClosureAndJoinPoint(4112));
                if (retryCount < 10)
                    FeedbackLog.reportCrash("w-z-p performWzpRequest sendRequestSync  success   cost " + (System.currentTimeMillis() - sendStartTime) + " url " + request.getUrl() + ((WZPIoChannel) channel.getSocketChannel()).remoteAddress().toString());
                retryCount++;

                // When extra header 261 is present, its bytes (converted with
                // ByteUtils.bytesToInt) give the HTTP status; otherwise the unit's own response
                // code is used.
                WZPExtraHeader statusCodeEntity = unit.getExtraHeader(261);
                Integer status = statusCodeEntity == null ? unit.getResponseCode() : ByteUtils.bytesToInt((byte[]) statusCodeEntity.getValue(0), true);
                ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
                BasicStatusLine statusLine = new BasicStatusLine(protocolVersion, status, null);
                // A non-200 status is reported but still returns a normal response, so Volley
                // decides how to handle it; any failure while building the report is ignored.
                if (status != 200) {
                    try {
                        LogUtil.reportError("HttpCode= " + status + " api = " + request.getUrl() + " params = " + ((WzpRequest) wzpObject.getObject()).getQueryMap().toString() + " content " + describeResponse(httpEntity,
                                unit,
                                wzpObject) + "\n ");
                        reportLinkError(channel);
                    } catch (Exception e1) {

                    }
                }
                // Every response gets a JSON Content-Type header first; headers from extra header
                // 259 are added after it.
                BasicHttpResponse response = new BasicHttpResponse(statusLine);
                BasicHeader contentHeader = new BasicHeader("Content-Type", "application/json;charset=UTF-8");
                WZPExtraHeader extraHeader = unit.getExtraHeader(259);

                response.addHeader(contentHeader);
                httpEntity = unitToEntity(unit);
                response.setEntity(httpEntity);
                if (extraHeader != null) {
                    // Extra header 259 holds a JSON object; a key with a String value becomes a
                    // header as is. For example, {"a":"x","b":[1]} gives a: x and b: [1], and b
                    // also triggers an error report.
                    Map<String, Object> headers = (Map<String, Object>) JSON.parse(new String((byte[]) extraHeader.getValue(0)));
                    for (Map.Entry<String, Object> pair : headers.entrySet()) {
                        if (pair.getKey() == null) {
                            continue;
                        }
                        if (pair.getValue() instanceof String) {
                            response.addHeader(new BasicHeader(pair.getKey(), (String) pair.getValue()));
                        } else {
                            response.addHeader(new BasicHeader(pair.getKey(), JSON.toJSONString(pair.getValue())));
                            // Non-string values are serialised back to JSON text and also logged,
                            // which also counts toward errorCount through reportLinkError.
                            logRequestError(httpEntity, unit, wzpObject, new Exception("find JSONArray "), channel, requestInfo);
                        }
                    }
                }
                // The byte count comes from the entity built from the unit body, so it equals the
                // body length.
                task.setByteCount(response.getEntity().getContentLength());
                return response;
            } catch (Throwable e) {
                lastError = e;
            }
            // Reached only when something above threw, because the success path returns from
            // inside the try.
            logRequestError(httpEntity, unit, wzpObject, lastError, channel, requestInfo);
            // The task's error is always wrapped as a TimeoutException that carries the URL,
            // whatever the real cause was.
            task.setLastError(new TimeoutException("url= " + requestInfo.getUrl() + "\n" + lastError.getMessage()));
            String message = " url= " + requestInfo.getUrl() + "\n " + describeResponse(httpEntity, unit, wzpObject) + "\n ";
            // On a timeout, or when the network is still up, the message includes the URL and
            // response details; otherwise only the cause is included.
            if (lastError instanceof TimeoutException || NetworkUtil.isNetworkAvailable()) {
                throw new IOException("performWzpRequest exception：" + message + lastError, new Exception(lastError));
            } else {
                throw new IOException("performWzpRequest exception：" + lastError, lastError);
            }
        } finally {
            // Runs on both success and failure, so each request dispatches its task exactly once.
            task.dispatch();
        }
    }


    /**
     * Copies the body bytes that remain in the buffer; this moves the buffer position to its
     * limit, so a second call on the same unit gives an empty entity.
     */
    public final HttpEntity unitToEntity(WZPUnit unit) {
        ByteBuffer bodyBuffer = (ByteBuffer) unit.getBody();
        byte[] buffer = new byte[bodyBuffer.remaining()];
        bodyBuffer.get(buffer);
        return new ByteArrayEntity(buffer);
    }

    /**
     * Each part is built in its own try block, so a missing header 259 or a null entity skips only
     * that part; if both fail, the result is an empty string.
     */
    public final String describeResponse(HttpEntity httpEntity, WZPUnit unit, WzpObject wzpObject) {
        String message = "";
        try {
            message = "\nHeaders " + new String((byte[]) unit.getExtraHeader(259).getValue(0));
        } catch (Throwable e) {

        }
        try {

            message += "\nunit.getResponseCode  " + unit.getResponseCode();
            // The content array is sized from the entity's content length and filled with one read
            // call.
            int size = (int) httpEntity.getContentLength();

            byte[] bytes = new byte[size];
            InputStream inputStream = httpEntity.getContent();
            inputStream.read(bytes);
            message += "\nContent = " + new String(bytes);

        } catch (Throwable e) {
        }

        return message;
    }

    /**
     * Reports the link error first, which bumps the shared errorCount, then sends the same text to
     * the exception log and to the global WZP error callback.
     */
    public void logRequestError(HttpEntity httpEntity, WZPUnit unit, WzpObject wzpObject, @Nullable Throwable e, WZPChannel channel, WzpRequestInfo requestInfo) {
        reportLinkError(channel);

        String message = "url= " + requestInfo.getUrl() + "\n ";
        // A null cause is replaced by an exception with an empty message, so the later getMessage
        // calls and the exception chain always have an object.
        if (e == null) {
            e = new Exception("");
        } else {
            message += "\nerr  " + e.getMessage() + "\n  ";
        }
        message += " \n" + describeResponse(httpEntity, unit, wzpObject) + " \n ";
        LogUtil.reportException(new Exception(message, e));
        WzpResponseHandler.reportWzpError(requestInfo.getUrl(), message + " err " + e.getMessage());
    }

    public final void reportLinkError(WZPChannel channel) {
        try {
            String errMsg = "wzp request error";
            // Link details are added only for an IO channel; otherwise the metric carries the
            // generic message.
            if (channel != null && channel.getSocketChannel() instanceof WZPIoChannel) {
                WZPIoChannel ioChannel = (WZPIoChannel) channel.getSocketChannel();
                String link = ioChannel.getLinkedAddress().getAddressUnit().getAddress().toString();
                String localAddress = ioChannel.getLinkedAddress().getConnectedChannel().localAddress().toString();
                // A linked address with no locate server is reported as "cache".
                errMsg = "wzp request error \n" +
                        "locateServer=" +
                        (ioChannel.getLinkedAddress().getLocateServer() == null ? "cache" : ioChannel.getLinkedAddress().getLocateServer().toString()) + " \n" +
                        "link=" + link + " \n" +
                        "localAddress=" + localAddress;
            }

            // Device, user and version fields go with every link error metric, which is recorded
            // asynchronously.
            Field fields = Field.create()
                    .addString("brand", DeviceInfo.getBrand())
                    .addString("userid", UserSession.getUserId())
                    .addString("username", UserSession.getPrimaryUsername())
                    .addString("model", DeviceInfo.getModel())
                    .addInt("cl_VersionCode", AppVersionUtil.getVersionCode());
            fields.addString("erroMsg", errMsg);
            MetricRecorder.recordAsync("WzpLocateLinkError", null, fields);

        } catch (Exception e) {

        } finally {

            // The finally block counts the call even if building the metric failed; for example,
            // the tenth, twentieth and so on call clears all locate caches, but only if the
            // network is available.
            if (errorCount.incrementAndGet() % 10 == 0) {
                if (NetworkUtil.isNetworkAvailable()) {
                    clearLocateCaches(AppContext.getContext());
                }
            }
        }

    }

    /**
     * Builds the execution join point and passes HttpAspect a closure whose arguments match
     * performRequestTracked; checked exceptions from the advice are rethrown unchanged.
     */
    public final HttpResponse performHttpRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        try {
            JoinPoint jp = Factory.makeJP(performHttpRequestPoint, this,
                    this, request, additionalHeaders);
            return (HttpResponse) HttpAspect.aspectOf().aroundPerformRequest(new WzpStackPerformInvocation(new Object[]{this, request, additionalHeaders, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Times the parent stack's request and reports it before rethrowing, so failed requests are
     * also recorded with their cost.
     */
    public static final HttpResponse performRequestTracked(WzpStack stack, Request request, Map map, JoinPoint joinPoint) {
        try {
            Throwable err = null;
            long startTime = System.currentTimeMillis();
            HttpResponse resp = null;


            try {
                resp = stack.superPerformRequest(request, map);


            } catch (Exception e) {
                err = e;
            }

            try {

                // APM is reported only while the network is available, and an error during
                // reporting is logged so it cannot replace the request's result.
                if (NetworkUtil.checkNetworkAvailable()) {
                    long endTime = System.currentTimeMillis();

                    stack.reportApm(request, resp, endTime - startTime, err);
                }

            } catch (Exception e) {
                LogFacade.error("APM", e);
            }

            // IOException and AuthFailureError are rethrown with their own types after reporting.
            if (err instanceof IOException) {
                throw (IOException) err;
            } else if (err instanceof AuthFailureError) {
                throw (AuthFailureError) err;
            }

            return resp;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }


    }


    /**
     * Starts from status 200, HTTP/1.1 and size 0, which a real response overrides, and an error
     * then overrides the status again.
     */
    public final void reportApm(Request request, HttpResponse response, long cost, Throwable err) {
        int statusCode = 200;
        String responseCode = null;
        long contentSize = 0;
        String protocol = "HTTP/1.1";


        if (response != null) {
            StatusLine line = response.getStatusLine();
            statusCode = line.getStatusCode();
            responseCode = line.getReasonPhrase();
            contentSize = response.getEntity().getContentLength();
            protocol = response.getStatusLine().getProtocolVersion().toString();
        }


        // For example, a SocketTimeoutException with no response records 408 with size 0, and any
        // other non-Volley error records 400; the reason becomes the error's toString.
        if (err != null) {
            if (err instanceof VolleyError) {
                NetworkResponse errResp = ((VolleyError) err).networkResponse;
                if (null != errResp) {
                    statusCode = errResp.statusCode;
                }
            } else if (err instanceof TimeoutException || err instanceof SocketTimeoutException || err instanceof ConnectTimeoutException) {
                statusCode = 408;
            } else {
                statusCode = 400;
            }
            responseCode = err.toString();

        }

        // The URL, cost, size, status, reason and protocol are passed to the traffic monitor; the
        // other arguments are constants.
        TrafficMonitor.getInstance().recordRequest(request.getUrl(), null, 0, cost, contentSize, statusCode, responseCode,
                protocol, false, null);

    }

    /**
     * Target of the WzpAspect closure; it performs the real blocking send on the channel and
     * rethrows its checked exceptions unchanged.
     */
    public static final WZPUnit sendRequestSync(WzpStack stack, WZPChannel channel, WzpObject wzpObject
            , long timeout, TimeUnit timeUnit, JoinPoint joinPoint) {
        try {
            return channel.sendRequestSync(wzpObject, timeout, timeUnit);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The signature strings must match the real method names, parameter types and exceptions,
     * because the aspects read them from the join points.
     */
    public static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("WzpStack.java", WzpStack.class);
        performHttpRequestPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("2", "performHttpRequest", "com.netease.talnolor.http.wzp.WzpStack", "com.netease.volley.Request:java.util.Map", "request:additionalHeaders", "java.io.IOException:com.netease.volley.AuthFailureError", "org.apache.http.HttpResponse"), 168);
        sendRequestPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "sendRequestSync", "com.netease.mail.android.wzp.WZPChannel", "com.netease.mail.android.wzp.WzpObject:long:java.util.concurrent.TimeUnit", "obj:timeout:unit", "java.lang.Exception", "com.netease.mail.wzp.entity.WZPUnit"), 233);
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Gives the static tracked body access to the parent stack's request handling.
     */
    private HttpResponse superPerformRequest(Request request, Map map) throws IOException, AuthFailureError {
        // Calls ApacheHttpStack's implementation directly, skipping this class's override so the
        // tracked path does not run the privacy, network and aspect steps again.
        return super.performRequest(request, map);
    }
}
