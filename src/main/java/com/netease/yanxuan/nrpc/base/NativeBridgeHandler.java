/*
 * Base for handlers that get bridge messages through a shared dispatcher. Subclasses override
 * handle to answer through the callback, and release drops the dispatcher.
 */
package com.netease.yanxuan.nrpc.base;

import com.netease.yanxuan.nrpc.NativeBridgeMessage;

import jsbridge.DefaultNativeBridge;

public abstract class NativeBridgeHandler {
    protected DefaultNativeBridge mDispatcher;

    public NativeBridgeHandler(DefaultNativeBridge dispatcher) {
        mDispatcher = dispatcher;
    }

    public void handle(NativeBridgeMessage call, MapCallback callback) {
    }

    public void release() {
        mDispatcher = null;
    }

}
