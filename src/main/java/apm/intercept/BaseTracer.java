/*
 * Template for tracing one intercepted network call from an AspectJ around-advice. trace() gives
 * each call fresh trace and span ids and asks the subclass to parse the request. Only for
 * traceable requests does it fill ErrorMetrics and HttpMetrics, time the call, and read status,
 * size and body code from the response. It then enqueues a TraceModel into the agent's trace
 * store. Subclasses supply protocol-specific parsing through the abstract hooks. Trace id, span id
 * and listener live in fields, so one tracer instance follows one call at a time, and parseRequest
 * can read the ids already generated for it.
 */
package apm.intercept;

import android.util.Pair;

import app.metrics.model.ErrorMetrics;
import app.metrics.model.HttpMetrics;
import app.metrics.signal.SignalMonitor;
import app.trace.report.TraceReporter;
import app.trace.session.RequestInfo;

import apm.core.ApmAgent;
import apm.core.GlobalSettings;
import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.DebugLog;
import app.apm.sdk.core.util.NetUtils;

import com.netease.caesarapm.android.upload.TraceModel;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;

public abstract class BaseTracer {

    public String traceId;
    public String spanId;
    public HeaderListener listener;

    public interface HeaderListener {
        void onHeader(Map<Object, Pair<String, String>> headers);
    }

    public abstract RequestInfo parseRequest(Object[] args);

    public abstract void parseChannel(ErrorMetrics errorMetric, HttpMetrics httpMetric, String path, Object target);

    public abstract void readResponse(HttpMetrics fields, RequestInfo info, Object response);

    public abstract String readBody(Object response);

    public abstract long getBodySize(Object response);

    public abstract int getStatusCode2(Object response);

    public abstract String getUrl(RequestInfo info);

    public final boolean isError(int statusCode) {
        return statusCode >= 400;
    }

    public final boolean isTraceable(RequestInfo info) {
        // Null info means the subclass could not parse the request; skipped requests and URLs
        // excluded by CommonUtils also run without a report.
        return info != null && !(info.isSkipped() || CommonUtils.isExcludedUrl(info.path));
    }

    public Object trace(final ProceedingJoinPoint point) throws Throwable {
        long ts = System.currentTimeMillis();
        Object result = null;
        TraceModel model = TraceModel.of();

        // 生成链路跟踪 ID 和 span ID
        this.traceId = CommonUtils.generateTraceId();
        this.spanId = CommonUtils.generateSpanId();

        ErrorMetrics errorMetric = new ErrorMetrics();
        HttpMetrics httpMetric = new HttpMetrics();
        // traced decides whether finally reports. inCall marks that the target is running, so its
        // own exceptions are rethrown. called records that proceed() was reached, so the fallback
        // in catch does not run the target a second time.
        boolean traced = true;
        boolean inCall = false;
        boolean called = false;
        try {
            RequestInfo info = parseRequest(point.getArgs());
            // The finally block still runs on this early return, but no model is reported for
            // untraced calls.
            if (!isTraceable(info)) {
                traced = false;
                // not tracing, simply execute
                inCall = true;
                result = point.proceed();
                inCall = false;
                return result;
            }
            // 前置参数
            errorMetric.netType = NetUtils.getNetType();
            httpMetric.dbmLevel = SignalMonitor.getInstance().currentLevel();
            // 请求参数
            httpMetric.method = CommonUtils.resolveMethod(info.method);
            httpMetric.useProxy = NetUtils.isProxyUsed();
            String path = info.path;
            parseChannel(errorMetric, httpMetric, path, point.getTarget());

            // 目标 URL 在此时设置
            model.rpc = getUrl(info);
            model.st = ts;
            model.tid = this.traceId;
            model.sid = this.spanId;
            // The span id is parsed as a decimal long. A non-numeric span id throws
            // NumberFormatException before called is set, so the catch below runs the target
            // instead.
            model.seq = Long.parseLong(spanId);
            model.spn = "request";

            inCall = true;
            called = true;
            result = point.proceed();
            inCall = false;

            long te = System.currentTimeMillis();
            long tc = te - ts;

            // 记录请求和响应头部
            recordHeaders(httpMetric, info, result);

            int sc = getStatusCode2(result);
            long size = getBodySize(result);
            // A size of zero or less leaves responseSize at whatever HttpMetrics starts with.
            if (size > 0) {
                httpMetric.responseSize = size;
            }

            String code = readBody(result);
            // Without a business code from the body, bizCode falls back to the status; for example
            // status 404 with a null body code gives bizCode "404".
            errorMetric.bizCode = code == null ? String.valueOf(sc) : code;
            errorMetric.statusCode = String.valueOf(sc);
            // status code >= 400 算作错误
            model.err = isError(sc);
            // 记录请求耗时
            model.et = tc;

        } catch (Exception e) {
            model.err = true;
            errorMetric.errType = e.getClass().getName();
            httpMetric.errorMessage = e.getMessage();
            DebugLog.error("TraceAspect Exception: " + e.toString());
            // Exceptions thrown by the target itself propagate unchanged; failures in the tracer's
            // own parsing are swallowed so the call still runs.
            if (inCall) {
                throw e;
            }
            if (!called) {
                // Reached when the tracer failed before invoking the target, so the caller still
                // gets a result; if the failure came after proceed() returned, the result already
                // obtained is kept.
                result = point.proceed();
            }
        } finally {
            // Runs on every path, including failures; untraced calls are not reported.
            model.tgs.putAll(errorMetric.toMap());
            model.fds.putAll(httpMetric.toMap());
            if (traced) {
                report(model);
            }
        }
        return result;
    }

    public Object traceWith(final ProceedingJoinPoint point, HeaderListener listener) throws Throwable {
        this.listener = listener;
        return trace(point);
    }

    public final void report(TraceModel model) {
        TraceReporter traceReporter = ApmAgent.getInstance().getTraceStore();
        if (traceReporter != null) traceReporter.enqueue(model);
    }

    public final void recordHeaders(HttpMetrics fields, RequestInfo info, Object result) {
        // 记录头部 request header response header
        if (GlobalSettings.debugEnabled) {
            readResponse(fields, info, result);
        }
    }
}
