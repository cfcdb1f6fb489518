/*
 * Opens a page for a URL sent by the web side, taking the "url" field of the JSON payload and
 * passing it to SchemeRouter with the current activity.
 */
package com.netease.talnolor.nrpc.handler

import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge
import org.json.JSONObject
import router.SchemeRouter

class RouteToUrlHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        // Does nothing when there is no activity or it is finishing, and never calls the callback.
        if (mDispatcher.getActivity() != null && !mDispatcher.getActivity().isFinishing()) {
            val data = message.data
            if (data != null) {
                val jsonObject = JSONObject(data)
                val link = jsonObject.optString("url")
                SchemeRouter.route(mDispatcher.getActivity(), link)
            }
        }
    }
}
