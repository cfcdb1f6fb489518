/*
 * The future a proxied asynchronous call returns. setCallback hands the callback to
 * InvocationManager, which delivers an earlier reply at once; abort clears the callback so a
 * pending delivery is skipped, and always reports true.
 */
package com.qiyukf.nimlib.invocation;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.unicorn.api.RequestCallback;

/**
 * The future a proxied service call returns; its callback hears the transaction's reply.
 */
public class TransactionFuture implements AbortableFuture<Object> {

    private final Transaction transaction;

    TransactionFuture(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setCallback(RequestCallback callback) {
        InvocationManager.setCallback(transaction, callback);
    }

    @Override
    public boolean abort() {
        InvocationManager.setCallback(transaction, null);
        return true;
    }
}
