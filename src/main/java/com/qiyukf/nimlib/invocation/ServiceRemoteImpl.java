/*
 * Holds the current Transaction per thread, readable through transactionCache() between
 * setTransaction and clearTransaction on that thread.
 */
package com.qiyukf.nimlib.invocation;

public abstract class ServiceRemoteImpl {

    public static final ThreadLocal<Transaction> transactionCache = new ThreadLocal<>();

    public static final void clearTransaction() {
        transactionCache.set(null);
    }

    public static final void setTransaction(Transaction trans) {
        transactionCache.set(trans);
    }

    public Transaction transactionCache() {
        return transactionCache.get();
    }
}
