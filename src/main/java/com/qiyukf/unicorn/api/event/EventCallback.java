package com.qiyukf.unicorn.api.event;

/**
 * How the host app answered an SDK event: go on with the (changed) event, the host took it over,
 * or let the SDK do as it would without the host.
 */
public interface EventCallback<T> {

    void onProcessEventSuccess(T event);

    void onInterceptEvent();

    void onNotPorcessEvent();
}
