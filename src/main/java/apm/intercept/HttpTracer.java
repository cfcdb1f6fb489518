/*
 * Traces calls whose first argument describes an HTTP request and whose second is a header map. It
 * adds the current trace, span and flags headers to that map and resolves the host's IP and port
 * from the path. The status is read from an Apache BasicHttpResponse. Response headers, body and
 * size are not read, so responseSize stays unset and bizCode falls back to the status.
 */
package apm.intercept;

import android.util.Pair;

import app.metrics.model.ErrorMetrics;
import app.metrics.model.HttpMetrics;
import app.trace.session.RequestFlags;
import app.trace.session.RequestInfo;

import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.NetUtils;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.http.message.BasicHttpResponse;

public class HttpTracer extends BaseTracer {

    @Override
    public int getStatusCode2(Object response) {
        if (response instanceof BasicHttpResponse) {
            return ((BasicHttpResponse) response).getStatusLine().getStatusCode();
        } else {
            // Any other response type yields 0, which isError treats as success.
            return 0;
        }
    }

    @Override
    public String getUrl(RequestInfo info) {
        return info.path;
    }

    @Override
    public RequestInfo parseRequest(Object[] args) {
        RequestInfo info = null;
        // With fewer than two arguments no request info is built, so BaseTracer runs the call
        // unreported; headers are added only when the second argument is a HashMap.
        if (args.length >= 2) {
            info = CommonUtils.parseRequestInfo(args[0]);
            if (args[1] instanceof HashMap) {
                @SuppressWarnings("unchecked")
                HashMap<Object, Object> headers = (HashMap<Object, Object>) args[1];
                headers.put("NTES-TRACEID", traceId);
                headers.put("NTES-SpanID", spanId);
                headers.put("NTES-Flags", RequestFlags.buildFlags());
            }
        }
        return info;
    }

    @Override
    public void parseChannel(ErrorMetrics errorMetric, HttpMetrics httpMetric, String path, Object target) {
        try {
            final Pair<String, Integer> h = NetUtils.resolveHost(path);
            if (h != null) {
                errorMetric.serverIp = h.first;
                httpMetric.port = String.valueOf(h.second);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readResponse(HttpMetrics fields, RequestInfo info, Object response) {
    }

    @Override
    public long getBodySize(Object response) {

        return 0;
    }

    @Override
    public String readBody(Object response) {
        return null;
    }
}
