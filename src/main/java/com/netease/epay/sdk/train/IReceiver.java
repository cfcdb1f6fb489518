package com.netease.epay.sdk.train;

import com.netease.epay.sdk.base.network.NewBaseResponse;

/**
 * Receives a Train's result.
 */
public abstract class IReceiver<T> {

    public enum OtherCase {
        /**
         * The server answered with a failure code.
         */
        SERVER_FAIL,
        /**
         * The request did not reach the server or its answer could not be read.
         */
        NET_FAIL
    }

    public abstract void success(T data);

    /**
     * True when the failure is handled here; false lets the Train show its message.
     */
    public boolean fall(NewBaseResponse response, OtherCase otherCase) {
        return false;
    }
}
