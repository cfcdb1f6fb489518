/*
 * Shared shape of a refund-side flow: subclasses fill value in parseIntent, then createPage hands
 * it to callback and returns a request task built from it; the package id defaults to 0.
 */
package app.refund.flow;

import android.content.Intent;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public abstract class RefundFlow<T> {
    public T value;
    public Callback2<T> callback;

    public RefundFlow(Callback2<T> callback) {
        this.callback = callback;
    }

    public T getValue() {
        return value;
    }

    public long getPackageId() {
        return 0L;
    }

    public abstract void parseIntent(Intent intent);

    public abstract BaseWzpRequestTask createPage();

    public interface Callback2<T> {
        void onResult(T value);
    }
}
