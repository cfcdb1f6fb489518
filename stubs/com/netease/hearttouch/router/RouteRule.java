// Stub: stands in for the maker's router rule: the URL (scheme and host, and path if given) that an interceptor table entry applies to.
package com.netease.hearttouch.router;

public class RouteRule {
    public final String rule;

    public RouteRule(String rule) {
        this.rule = rule;
    }

    public boolean matches(String url) {
        return rule != null && Router.routeKey(rule).equals(Router.routeKey(url));
    }
}
