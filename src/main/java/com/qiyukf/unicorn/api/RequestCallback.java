package com.qiyukf.unicorn.api;

/**
 * The outcome of an asynchronous call: its result, a failure code, or an exception.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
