/*
 * Runs a NanoHTTPD server that answers every request with a body looked up through a TraceResolver
 * by the request's trace-id header. It always replies with status 200 and a JSON content type, and
 * falls back to a fixed error text when no body is found.
 */
package app.charles.intercept.server;

import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.util.Map;

public class CharlesInterceptHttpd extends NanoHTTPD {
    public TraceResolver resolver;

    public CharlesInterceptHttpd(int port, TraceResolver resolver) {
        super(port);
        this.resolver = resolver;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Log.d("CharlesInterceptHTTPD",
                "serve: thread id=" + Thread.currentThread().getId());
        Map<String, String> headers = session.getHeaders();
        String traceId = headers.get("trace-id");
        String content = null;
        // A missing resolver, a missing header or an unknown id all lead to the same error text,
        // still with status 200.
        if (resolver != null && traceId != null) {
            content = resolver.resolve(traceId);
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json;charset=UTF-8",
                content == null ? "charles intercept error" : content);
    }

    public interface TraceResolver {
        String resolve(String traceId);
    }
}
