package app.callback;

import com.netease.hearttouch.router.RouterChain;

/**
 * A route interceptor of the route registries: receives the routing's chain, and goes on with
 * proceed() or stops it with cancel().
 */
public interface Listener {
    void intercept(RouterChain chain);
}
