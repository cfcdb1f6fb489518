/*
 * Tracer that bypasses all tracing: trace() only proceeds, so no ids are generated and nothing is
 * reported, and every hook returns an empty value. It also serves as a base for tracers that
 * override only trace(), such as OkHttpTracer.
 */
package apm.intercept;

import app.metrics.model.ErrorMetrics;
import app.metrics.model.HttpMetrics;
import app.trace.session.RequestInfo;

import org.aspectj.lang.ProceedingJoinPoint;

public class NoopTracer extends BaseTracer {

    @Override
    public void parseChannel(ErrorMetrics errorMetrics, HttpMetrics httpMetrics, String path, Object target) {

    }

    @Override
    public long getBodySize(Object response) {
        return 0;
    }

    @Override
    public String readBody(Object response) {
        return null;
    }

    @Override
    public String getUrl(RequestInfo info) {
        return null;
    }

    @Override
    public void readResponse(HttpMetrics fields, RequestInfo info, Object response) {
    }

    @Override
    public int getStatusCode2(Object response) {
        return 0;
    }

    @Override
    public RequestInfo parseRequest(Object[] args) {
        return null;
    }

    @Override
    public Object trace(ProceedingJoinPoint point) throws Throwable {
        return point.proceed();
    }
}
