/*
 * Registers a web page's listener for a native event and replies through the callback.
 */
package com.netease.yanxuan.nrpc.handler

import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.NativeBridgeResult
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge

/**
 * 添加事件监听handler
 *
 */
class AddEventListenerHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(rpcMessage: NativeBridgeMessage, callBack: MapCallback?) {
        // Only events in supportedEvents are registered and answered with a 200 message carrying
        // the request's contextID; any other event gets the header-less 404 unsupported-method
        // map.
        if (mDispatcher.supportedEvents.contains(rpcMessage.event)) {
            mDispatcher.registerEventIfAbsent(rpcMessage)
            val result = HashMap<String, Any>()
            callBack!!.accept(NativeBridgeResult.configSuccess(rpcMessage, result))
        } else {
            callBack!!.accept(NativeBridgeResult.configNotFoundFalse())
        }
    }
}
