/*
 * Copies the "message" field of the JSON payload to the clipboard using the bridge's activity. A
 * null payload is ignored, and no reply is ever sent.
 */
package com.netease.talnolor.nrpc.handler

import app.util.ClipboardUtils
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge
import org.json.JSONObject

class WriteClipboardHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        val data = message.data
        if (data != null) {
            val jsonObject = JSONObject(data)
            val text = jsonObject.optString("message")
            ClipboardUtils.setClipboardText(mDispatcher.getActivity(), text)
        }
    }
}
