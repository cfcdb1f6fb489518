/*
 * Pairs a route rule string, handed to RouteRule, with the Interceptor that should run for it.
 */
package app.router.interceptor;

import com.netease.hearttouch.router.RouteRule;

public class InterceptRequest extends RouteRule {
    public Interceptor interceptor;

    public InterceptRequest(String rule, Interceptor interceptor) {
        super(rule);
        this.interceptor = interceptor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
