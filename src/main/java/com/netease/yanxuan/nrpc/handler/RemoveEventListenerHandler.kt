/*
 * Unregisters an event listener for the web page and replies with a 200 message map carrying the
 * request's contextID.
 */
package com.netease.yanxuan.nrpc.handler

import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.NativeBridgeResult
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge

/**
 * 移除事件监听handler
 *
 */
class RemoveEventListenerHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        // Unlike adding a listener, no supportedEvents check is made before unregistering.
        mDispatcher.unregisterEvent(message)
        val result = HashMap<String, Any>()
        callBack!!.accept(NativeBridgeResult.configSuccess(message, result))
    }
}
