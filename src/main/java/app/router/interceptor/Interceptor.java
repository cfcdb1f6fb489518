/*
 * A Listener that can act on a RouterChain while a route is handled.
 */
package app.router.interceptor;

import com.netease.hearttouch.router.RouterChain;

import app.callback.Listener;

public interface Interceptor extends Listener {
    void intercept(RouterChain chain);
}
