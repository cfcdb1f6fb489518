/*
 * Turns a JSON string from an H5 page into a NativeBridgeMessage by reading the nested "_header"
 * JSON for protocol and context ID and the nested "data" JSON for the event name. The two getters
 * then sort the message into event add/remove listener messages and support-protocol messages.
 */
package com.netease.yanxuan.nrpc

import com.netease.libs.neimodel.BaseModel
import org.json.JSONObject

/**
 * 收到h5的rpc消息
 *
 */
class NativeBridgeMessage : BaseModel<NativeBridgeMessage>() {
    var header: String? = null
    var data: String? = null
    var protocol: String? = null
    var handlerName: String? = null
    /**
     * Stays 0 when the header is empty or has no contextID.
     */
    var contextID = 0

    //eventName
    var event: String? = null
    var isNRPC = false

    /**
     * 是否是event消息
     *
     * @return
     */
    val isEventMessage: Boolean
        get() = MESSAGE_ADD_EVENT_LISTENER == handlerName || MESSAGE_REMOVE_EVENT_LISTENER == handlerName

    /**
     * 是否是support协议消息
     *
     * @return
     */
    val isSupportMessage: Boolean
        get() = SUPPORT == protocol

    companion object {
        const val EVENT = "event"
        const val MESSAGE = "message"
        const val SUPPORT = "support"
        private const val MESSAGE_ADD_EVENT_LISTENER = "_addEventListener"
        private const val MESSAGE_REMOVE_EVENT_LISTENER = "_removeEventListener"

        @JvmStatic
        fun parseData(param: String): NativeBridgeMessage {
            val jobject = JSONObject(param)
            val message = NativeBridgeMessage()
            // optString gives an empty string for missing keys, so the isNotEmpty checks below
            // decide what gets parsed.
            message.handlerName = jobject.optString("handlerName")
            message.data = jobject.optString("data")
            message.header = jobject.optString("_header")
            if (message.header != null && message.header!!.isNotEmpty()) {
                // A non-empty header that is not a JSON object throws JSONException out of
                // parseData.
                val jheader = JSONObject(message.header)
                message.protocol = jheader.optString("protocol")
                message.contextID = jheader.optInt("contextID")
            }
            if (message.data != null && message.data!!.isNotEmpty()) {
                val jData = JSONObject(message.data)
                message.event = jData.optString("event")
            }
            // Every parsed message is marked as NRPC.
            message.isNRPC = true
            return message
        }
    }
}
