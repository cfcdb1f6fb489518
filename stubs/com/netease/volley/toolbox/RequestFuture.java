// Stub: stands in for the maker's volley fork's RequestFuture: blocks a background caller until the request's answer or error arrives.
package com.netease.volley.toolbox;

import com.netease.volley.Response;
import com.netease.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    private boolean mResultReceived;
    private T mResult;
    private VolleyError mException;
    private boolean mCancelled;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private RequestFuture() {
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        // This stub is never given a request, so cancelling only marks the future and wakes any
        // waiting get; Volley's RequestFuture also cancels the request it holds.
        mCancelled = true;
        notifyAll();
        return true;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return doGet(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized T doGet(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        long end = timeoutMs == null ? 0 : System.currentTimeMillis() + timeoutMs;
        while (!isDone()) {
            if (timeoutMs == null) {
                wait();
            } else {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                wait(left);
            }
        }
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        if (mCancelled) {
            throw new InterruptedException("request cancelled");
        }
        return mResult;
    }

    @Override
    public synchronized boolean isCancelled() {
        return mCancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return mResultReceived || mException != null || mCancelled;
    }

    @Override
    public synchronized void onResponse(T response, Response<?> backResponse) {
        mResultReceived = true;
        mResult = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        mException = error;
        notifyAll();
    }
}
