// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSException;

/**
 * Sends a request to the sign-in service. The service is not rebuilt: every request fails with
 * the network error "service unavailable" (code 2004).
 */
public class RequestBuilder<T> {
    public final URSAPIBuilder builder;
    public Class<T> want;

    private RequestBuilder(URSAPIBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder<Object> create(URSAPIBuilder builder) {
        return new RequestBuilder<Object>(builder);
    }

    @SuppressWarnings("unchecked")
    public <R> RequestBuilder<R> want(Class<R> type) {
        RequestBuilder<R> r = (RequestBuilder<R>) this;
        r.want = type;
        return r;
    }

    public T read(HttpMethod method, String url, Object params) throws URSException {
        throw new URSException(URSException.RUNTIME_EXCEPTION, 2004, "sign-in service unavailable: " + method + " " + url);
    }
}
