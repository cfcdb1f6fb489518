package com.netease.yanxuan.nrpc

import com.netease.libs.neimodel.BaseModel

/**
 * 通过native bridging(js与native的交互)进行函数调用时, 返回值数据模型
 */
class NativeBridgeResult : BaseModel<NativeBridgeResult>() {
    /**
     * 错误码
     */
    var errCode: Int = 0

    /**
     * 反馈提示信息
     */
    var errMsg: String? = null

    /**
     * 返回给前端的数据(如果有)
     */
    var data: Map<String, Any>? = null

    /**
     * 用于标识方法关联请求的上下文ID
     */
    var contextID = 0

    // 静态工厂方法
    companion object {
        // helper method to handle event success results
        @JvmStatic
        fun configEventSuccess(map: Map<String, Any>, handleName: String): Map<String, Any> {
            val header = hashMapOf("protocol" to "event")
            return hashMapOf(
                "code" to 200,
                "_header" to header,
                "handlerName" to handleName,
                "data" to map
            )
        }

        // helper method to handle false results
        @JvmStatic
        fun configFalse(
            nativeBridgeMessage: NativeBridgeMessage, map: Map<String, Any>, code: Int, errMsg: String
        ): Map<String, Any> {
            return hashMapOf(
                "_header" to hashMapOf(
                    "protocol" to "message", "contextID" to nativeBridgeMessage.contextID
                ), "data" to map,
                "code" to code,
                "message" to errMsg
            )
        }

        // Helper method to handle unsupported method cases
        @JvmStatic
        fun configNotFoundFalse(): Map<String, Any> {
            return hashMapOf(
                "message" to "不支持的方法", "code" to 404
            )
        }

        // Helper method to handle message success results
        @JvmStatic
        fun configSuccess(
            nativeBridgeMessage: NativeBridgeMessage?, map: Map<String, Any>
        ): Map<String, Any> {
            val header = hashMapOf(
                "protocol" to "message",
                "contextID" to nativeBridgeMessage?.contextID
            )
            return hashMapOf(
                "code" to 200,
                "_header" to header,
                "data" to map
            )
        }

        // Helper method to build a failed support protocol result
        @JvmStatic
        fun configSupportFalse(): Map<String, Any> {
            return hashMapOf(
                "_header" to hashMapOf("protocol" to "support"), "code" to 404, "message" to "不支持的方法"
            )
        }

        // Helper method to build a successful support protocol result
        @JvmStatic
        fun configSupportSuccess(): Map<String, Any> {
            return hashMapOf(
                "_header" to hashMapOf("protocol" to "support"), "code" to 200
            )
        }
    }
}
