package app.callback;

import app.core.InterceptorChain;

/**
 * Single-method callback that receives an InterceptorChain when invoked.
 */
public interface Listener {
    void invoke(InterceptorChain chain);
}
