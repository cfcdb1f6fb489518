/*
 * Turns each OkHttp request whose URL is not excluded into one "request" span. It adds fresh
 * trace-id, span-id and flags headers and forwards the request. A finally block then fills the
 * span from those headers, the timing, the response code or exception, host resolution and network
 * state. The span is queued on the trace store on success and on failure, before any exception
 * propagates.
 */
package app.trace.netdiag;

import android.util.Pair;

import com.netease.caesarapm.android.upload.TraceModel;

import apm.core.ApmAgent;
import app.metrics.model.ErrorMetrics;
import app.metrics.model.HttpMetrics;
import app.metrics.signal.SignalMonitor;
import app.trace.session.RequestFlags;
import app.trace.report.TraceReporter;
import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.DebugLog;
import app.apm.sdk.core.util.NetUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TraceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests with no URL or an excluded URL pass through untouched and produce no span.
        Request request = chain.request();
        if (request.url() == null) {
            return chain.proceed(request);
        }
        String url = request.url().toString();
        if (CommonUtils.isExcludedUrl(url)) {
            return chain.proceed(request);
        }

        TraceModel trace = new TraceModel();
        long startTime = System.currentTimeMillis();
        DebugLog.info("okhttp startTime: " + startTime);

        // The span's trace and span ids are read back from these headers later, so header values
        // and span ids match.
        Headers traceHeader = buildTraceHeaders(request);

        Request.Builder requestBuilder = request.newBuilder();
        // headers() replaces the whole header set, but traceHeader was built from the original
        // headers, so those are kept and only the three trace headers are appended.
        requestBuilder.headers(traceHeader);

        ErrorMetrics netRecord = new ErrorMetrics();
        HttpMetrics httpRecord = new HttpMetrics();

        Response response = null;
        boolean isException = false;
        try {
            response = chain.proceed(requestBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            isException = true;
            trace.err = true;
            netRecord.errType = e.getClass().getName();
            httpRecord.errorMessage = e.getMessage();
            DebugLog.error("okhttp Exception: " + e.toString());
            // Rethrown unchanged; the finally block still records and queues the failed span
            // first, with no status code or host fields.
            throw e;
        } finally {
            long endTime = System.currentTimeMillis();
            // For example, start 1000 and end 1250 give et = 250 ms, on success and on failure
            // alike.
            long elapsedTime = endTime - startTime;
            DebugLog.info("okhttp elapsed time: " + elapsedTime);

            trace.st = startTime;
            trace.tid = traceHeader.get("NTES-TRACEID");
            trace.sid = traceHeader.get("NTES-SpanID");
            // Long.parseLong requires the generated span id to be decimal digits.
            trace.seq = Long.parseLong(trace.sid);
            trace.et = elapsedTime;
            trace.spn = "request";
            if (request.url() != null) {
                trace.rpc = request.url().toString();
            }

            if (!isException) {
                if (response != null) {
                    netRecord.statusCode = String.valueOf(response.code());
                    netRecord.bizCode = netRecord.statusCode;
                    // Any status of 400 or more marks the span as an error, e.g. 404 gives err
                    // true with statusCode and bizCode both "404".
                    trace.err = response.code() >= 400;
                    try {
                        // Host lookup happens only after a response; a failed lookup is only
                        // logged and leaves serverIp and port unset.
                        resolveHost(netRecord, httpRecord, request.url());
                    } catch (UnknownHostException e) {
                        DebugLog.error("okhttp resolveHost Exception: " + e.toString());
                    }
                }
            }

            netRecord.netType = NetUtils.getNetType();
            httpRecord.dbmLevel = SignalMonitor.getInstance().currentLevel();
            httpRecord.method = request.method();
            httpRecord.useProxy = NetUtils.isProxyUsed();

            trace.tgs.putAll(netRecord.toMap());
            trace.fds.putAll(httpRecord.toMap());

            TraceReporter dataStore = ApmAgent.getInstance().getTraceStore();
            if (dataStore != null) {
                dataStore.enqueue(trace);
            }
        }
        return response;
    }

    public final Headers buildTraceHeaders(Request request) {
        Headers.Builder headerBuilder = request.headers().newBuilder();
        String traceIdHeader = CommonUtils.generateTraceId();
        String spanIdHeader = CommonUtils.generateSpanId();
        String flagsHeader = RequestFlags.buildFlags();

        // add appends, so a request that already carries a header of the same name ends up with
        // both values.
        headerBuilder.add("NTES-TRACEID", traceIdHeader);
        headerBuilder.add("NTES-SpanID", spanIdHeader);
        headerBuilder.add("NTES-Flags", flagsHeader);
        Headers traceHeader = headerBuilder.build();
        return traceHeader;
    }

    public final void resolveHost(ErrorMetrics netRecord, HttpMetrics httpRecord, HttpUrl url) throws UnknownHostException {
        if (url != null) {
            Pair ipPair = NetUtils.resolveHost(url.toString());
            if (ipPair != null) {
                netRecord.serverIp = (String) ipPair.first;
                httpRecord.port = String.valueOf(ipPair.second);
            }
        }
    }

}
