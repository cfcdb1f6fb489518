/*
 * An abstract AbortableFuture that holds one caller-supplied parameter; callbacks passed to it are
 * accepted and not stored.
 */
package com.qiyukf.nimlib.invocation;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.unicorn.api.RequestCallback;

public abstract class RemoteAbortAction<T> implements AbortableFuture {

    public T param;

    public RemoteAbortAction(T param) {
        this.param = param;
    }

    @Override
    public void setCallback(RequestCallback callback) {
    }

}
