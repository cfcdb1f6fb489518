// Stand-in for the one-pass (carrier) login SDK, which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.urs.android.sfl.callback;

/**
 * Receives the result of one one-pass login step.
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onError(int code, String message);
}
