/*
 * Opens the real-name verification dialog and answers the bridge call only when the dialog reports
 * its Boolean outcome.
 */
package com.netease.yanxuan.nrpc.handler

import com.netease.yanxuan.module.giftcards.dialog.RealNameAuthDialog
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import giftcard2.BooleanCallback
import jsbridge.DefaultNativeBridge

/**
 * 实名验证
 *
 */
class RealNameAuthHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback) {
        val dialog = RealNameAuthDialog(mDispatcher.activity, ResultCallback(callBack))
        dialog.show()
    }

    /**
     * Wraps that outcome as a map with one "result" key for the bridge callback.
     */
    private class ResultCallback(private val callback: MapCallback) :
        BooleanCallback {
        override fun onResult(result: Boolean) {
            callback.accept(hashMapOf<String, Any>("result" to result))
        }
    }
}
