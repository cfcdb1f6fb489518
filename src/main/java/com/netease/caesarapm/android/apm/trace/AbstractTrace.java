/*
 * Wraps one call, given as a b_2 join point, in a single trace record. invoke gives the instance
 * fresh trace and span ids, then asks the subclass hooks to parse the arguments and decide whether
 * to trace. It calls joinPoint.a(), then fills a Tag, a Field and a TraceModel from the result and
 * hands the model to report. Subclasses supply the parsing, naming, status and size hooks, and
 * fillDetails runs only in debug mode through collectDetails. traceId, spanId and callback are
 * instance state that each invoke overwrites and that parseRequest may read.
 */
package com.netease.caesarapm.android.apm.trace;

import android.util.Pair;

import app.apm.ApmAgent;
import app.apm.ApmGlobals;
import com.netease.caesarapm.android.apm.span.dbm.DbmManager;
import com.netease.caesarapm.android.upload.TraceModel;

import feedback.upload.FeedbackUploader;
import util.IdGenerator;
import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.NetUtils;
import util.TraceLog;

import java.util.Map;

import wv.b_2;

public abstract class AbstractTrace {

    public interface TraceIdCallback {
        void onTraceIds(Map<Object, Pair<String, String>> objMap);
    }

    /**
     * Set at the start of every invoke, before parseRequest runs, so subclasses can copy the new
     * ids into outgoing headers or callback maps.
     */
    public String traceId;
    public String spanId;
    public TraceIdCallback callback;

    public abstract RpcInfo parseRequest(Object[] args);

    public abstract void fillTag(Tag tag, Field field, String url, Object target);

    public abstract void fillDetails(Field field, RpcInfo rpcInfo, Object result);

    public abstract long getResponseSize(Object result);

    /**
     * 业务相关的，http,则获取http状态码
     */
    public abstract int getStatusCode2(Object result);

    /**
     * 业务错误信息
     */
    public abstract String getStatusMessage(Object result);

    public abstract String getRpcName(RpcInfo rpcInfo);

    public abstract boolean shouldTrace(RpcInfo url);

    /**
     * Example: 404 or 500 count as errors and 200 does not. The 0 that hooks return for unknown
     * results never counts as an error.
     */
    public final boolean isError(int status) {
        return status >= 400;
    }

    public Object invoke(b_2 joinPoint) throws Throwable {
        long windowStartTime = System.currentTimeMillis();
        TraceModel trace = TraceModel.of();

        traceId = CommonUtils.generateTraceId();
        spanId = CommonUtils.generateSpanId();

        Tag tag = new Tag();
        Field field = new Field();

        Object result = null;
        // proceeded marks that a() was entered and returned marks that it came back. The catch
        // uses them to tell a failure of a() itself, which is rethrown, from a failure in the
        // surrounding trace code, after which the call still runs or keeps its result.
        boolean proceeded = false;
        boolean returned = false;
        boolean untraced = false;
        try {
            RpcInfo rpcInfo = parseRequest(joinPoint.c());
            if (shouldTrace(rpcInfo)) {
                tag.netType = NetUtils.getNetType();
                field.dbmLevel = DbmManager.getInstance().getLevel();
                field.method = IdGenerator.toMethod(rpcInfo.method);
                field.useProxy = NetUtils.isProxyUsed();

                fillTag(tag, field, rpcInfo.url, joinPoint.getTarget());

                trace.rpc = getRpcName(rpcInfo);
                trace.st = windowStartTime;
                trace.tid = traceId;
                trace.sid = spanId;
                trace.seq = Long.parseLong(spanId);
                trace.spn = "request";

                proceeded = true;
                result = joinPoint.a();
                returned = true;
                long windowStopTime = System.currentTimeMillis();
                long duration = windowStopTime - windowStartTime;

                collectDetails(field, rpcInfo, result);
                int status = getStatusCode2(result);
                long responseSize = getResponseSize(result);
                if (responseSize > 0) field.responseSize = responseSize;

                String message = getStatusMessage(result);
                tag.status = message == null ? String.valueOf(status) : message;
                tag.code = String.valueOf(status);
                trace.err = isError(status);

                trace.et = duration;
            } else {
                // Untraced calls skip the report in finally. An exception from a() here is
                // rethrown by the catch, because proceeded is set and returned is not.
                untraced = true;
                proceeded = true;
                result = joinPoint.a();
            }
        } catch (Exception e) {
            trace.err = true;
            tag.errorType = e.getClass().getName();
            field.errorMsg = e.getMessage();
            TraceLog.error("TraceAspect Exception: " + e.toString());
            if (proceeded && !returned) throw e;
            // Failure before a() ran, for example in parseRequest or a subclass hook: the call
            // still runs, its result is returned and the trace is reported as an error.
            if (!proceeded) result = joinPoint.a();
        } finally {
            // Skipped calls produce no record, while traced ones are reported even when the catch
            // marked an error.
            if (!untraced) {
                trace.tgs.putAll(tag.toMap());
                trace.fds.putAll(field.toMap());
                report(trace);
            }
        }

        return result;
    }

    public Object invokeWithCallback(b_2 joinPoint, TraceIdCallback callback) throws Throwable {
        // The callback stays set on the instance after this call, so later plain invoke calls on
        // the same object still see it.
        this.callback = callback;
        return invoke(joinPoint);
    }

    public final void report(TraceModel trace) {
        FeedbackUploader traceRecorder = ApmAgent.getDefault().getTraceStore();
        if (traceRecorder != null) traceRecorder.recordAsync(trace);
    }

    public final void collectDetails(Field field, RpcInfo rpcInfo, Object result) {
        // fillDetails is called only while ApmGlobals.debug is true.
        if (ApmGlobals.debug) fillDetails(field, rpcInfo, result);
    }

}
