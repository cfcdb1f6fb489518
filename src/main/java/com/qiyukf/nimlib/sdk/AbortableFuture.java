package com.qiyukf.nimlib.sdk;

/**
 * A pending result whose work can be stopped.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
