package app.router.interceptor;

import com.netease.hearttouch.router.RouterChain;

/**
 * Implementations receive the RouterChain of the route being processed.
 */
public interface Interceptor {
    void intercept(RouterChain chain);
}
