/*
 * Intercepts each request passing through a u_2 chain. It copies the request with freshly
 * generated trace id, span id and flags headers and forwards the copy with chain.a. Its finally
 * block always builds and records one TraceModel with timing, status, host, network type and error
 * details. The ids in the trace are read back from the same header set that was attached, so the
 * record matches what was sent.
 */
package com.netease.caesarapm.android.apm.trace;

import android.util.Pair;

import app.apm.ApmAgent;
import com.netease.caesarapm.android.apm.span.dbm.DbmManager;
import com.netease.caesarapm.android.upload.TraceModel;

import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.NetUtils;
import util.TraceLog;

import java.io.IOException;
import java.net.UnknownHostException;

import feedback.upload.FeedbackUploader;
import vu.a0_2;
import vu.s_2;
import vu.t_2;
import vu.u_2;
import vu.y_2;

public class OkHttpTraceInterceptor implements u_2 {

    /**
     * Starts from a builder made from the request's existing headers, so the three values are
     * added alongside them. Each call makes a new trace id and span id.
     */
    public final s_2 buildTraceHeaders(y_2 request) {
        s_2.a_2 builder = request.e().d();
        builder.b("NTES-TRACEID", CommonUtils.generateTraceId());
        builder.b("NTES-SpanID", CommonUtils.generateSpanId());
        builder.b("NTES-Flags", RequestFlags.create());
        return builder.f();
    }

    @Override
    public a0_2 intercept(u_2.a_2 chain) throws IOException {
        y_2 request = chain.request();
        // Requests with no k() value or with an excluded url go straight through, with no headers
        // added and no trace.
        if (request.k() == null || CommonUtils.isExcludedUrl(request.k().toString())) {
            return chain.a(request);
        }
        a0_2 response = null;
        TraceModel trace = new TraceModel();
        long windowStartTime = System.currentTimeMillis();
        TraceLog.debug("okhttp startTime: " + windowStartTime);

        s_2 traceHeaders = buildTraceHeaders(request);
        y_2.a_2 requestBuilder = request.h();
        requestBuilder.g(traceHeaders);
        Tag tag = new Tag();
        Field field = new Field();
        try {
            response = chain.a(requestBuilder.b());
        } catch (Exception e) {
            e.printStackTrace();
            trace.err = true;
            tag.errorType = e.getClass().getName();
            field.errorMsg = e.getMessage();
            TraceLog.error("okhttp Exception: " + e.toString());
            throw e;
        } finally {
            long windowStopTime = System.currentTimeMillis();
            long duration = windowStopTime - windowStartTime;
            TraceLog.debug("okhttp elapsed time: " + duration);

            trace.st = windowStartTime;
            trace.tid = traceHeaders.a("NTES-TRACEID");
            trace.sid = traceHeaders.a("NTES-SpanID");
            // seq reuses the span id as a number, so that header value has to parse as a long.
            trace.seq = Long.parseLong(trace.sid);
            trace.et = duration;
            trace.spn = "request";

            t_2 httpUrl = request.k();
            if (httpUrl != null) {
                trace.rpc = httpUrl.toString();
            }

            if (response != null) {
                tag.status = tag.code = String.valueOf(response.k());
                // Example: a k() of 503 sets status and code to "503" and err to true, while 302
                // leaves err false.
                trace.err = response.k() >= 400;
                // Host and port are resolved only after a response arrived.
                fillTagFromUrl(tag, field, httpUrl);
            }

            tag.netType = NetUtils.getNetType();
            field.dbmLevel = DbmManager.getInstance().getLevel();
            field.method = request.g();
            field.useProxy = NetUtils.isProxyUsed();
            trace.tgs.putAll(tag.toMap());
            trace.fds.putAll(field.toMap());

            FeedbackUploader traceRecorder = ApmAgent.getDefault().getTraceStore();
            if (traceRecorder != null) traceRecorder.recordAsync(trace);
        }
        return response;
    }

    public final void fillTagFromUrl(Tag tag, Field field, t_2 httpUrl) throws UnknownHostException {
        if (httpUrl != null) {
            Pair<String, Integer> pair = NetUtils.resolveHost(httpUrl.toString());
            if (pair != null) {
                tag.host = pair.first;
                field.port = String.valueOf(pair.second);
            }
        }
    }
}
