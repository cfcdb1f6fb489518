/*
 * Instead of timing a call, adds a TraceInterceptor to the intercepted OkHttpClient.Builder before
 * the builder method proceeds, so the built client carries that interceptor.
 */
package apm.intercept;

import app.trace.netdiag.TraceInterceptor;

import org.aspectj.lang.ProceedingJoinPoint;

import okhttp3.OkHttpClient;

public class OkHttpTracer extends NoopTracer {

    @Override
    public Object trace(ProceedingJoinPoint point) throws Throwable {
        Object builder = point.getTarget();
        if (builder instanceof OkHttpClient.Builder) {
            ((OkHttpClient.Builder) builder).addInterceptor(new TraceInterceptor());
        }
        return point.proceed();
    }
}
