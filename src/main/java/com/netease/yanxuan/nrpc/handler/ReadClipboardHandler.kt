/*
 * Returns the current clipboard text to the web page as a map with one "result" key.
 */
package com.netease.yanxuan.nrpc.handler

import app.util.ClipboardUtils
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge

/**
 * 获取剪贴板
 *
 */
class ReadClipboardHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback) {
        // Null clipboard text becomes an empty string, so "result" always holds a String.
        val result: String = ClipboardUtils.getClipboardText(mDispatcher.activity) ?: ""
        val resultData = hashMapOf<String, Any>("result" to result)
        callBack.accept(resultData)
    }
}
