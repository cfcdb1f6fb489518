/*
 * Maps a protocol source's type string to a tracer, creating a new instance on every call.
 */
package app.net.transport;

import apm.intercept.BaseTracer;
import apm.intercept.HttpTracer;
import apm.intercept.NoopTracer;
import apm.intercept.OkHttpTracer;
import apm.intercept.WzpTracer;

public final class TransportFactory {

    public static BaseTracer createTransport(ProtocolSource source) {
        // Matching is exact and case-sensitive; any other type gets a NoopTracer, and a null type
        // throws NullPointerException.
        switch (source.getType()) {
            case "http":
                return new HttpTracer();
            case "okhttp":
                return new OkHttpTracer();
            case "wzp":
                return new WzpTracer();
            default:
                return new NoopTracer();
        }
    }
}
