package com.qiyukf.nimlib.invocation;

import com.qiyukf.unicorn.api.RequestCallback;

import java.lang.reflect.Method;

/**
 * One call of a service method through its proxy: what was called with which arguments, and the
 * result (code and reply) that goes back to the caller's callback.
 */
public class Transaction {

    private static final int CODE_SUCCESS = 200;

    private Method method;
    private Object[] args;
    private boolean future;
    private boolean sync;
    private int result = CODE_SUCCESS;
    private Object reply;
    private RequestCallback callback;

    public Transaction setMethod(Method method) {
        this.method = method;
        return this;
    }

    public Transaction setArgs(Object[] args) {
        this.args = args;
        return this;
    }

    public Transaction setFuture(boolean future) {
        this.future = future;
        return this;
    }

    public Transaction setSync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public Method getMethodObject() {
        return method;
    }

    /**
     * The name of the called method.
     */
    public String getMethod() {
        return method.getName();
    }

    /**
     * "Interface/method", the key observers and services are found by.
     */
    public String getUri() {
        return method.getDeclaringClass().getSimpleName() + "/" + method.getName();
    }

    public Object[] getArgs() {
        return args;
    }

    public boolean isFuture() {
        return future;
    }

    public boolean isSync() {
        return sync;
    }

    public int getResult() {
        return result;
    }

    public Transaction setResult(int result) {
        this.result = result;
        return this;
    }

    public Object getReply() {
        return reply;
    }

    public Transaction setReply(Object reply) {
        this.reply = reply;
        return this;
    }

    public Transaction setSuccess(Object reply) {
        this.result = CODE_SUCCESS;
        this.reply = reply;
        return this;
    }

    public boolean isSuccess() {
        return result == CODE_SUCCESS;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
