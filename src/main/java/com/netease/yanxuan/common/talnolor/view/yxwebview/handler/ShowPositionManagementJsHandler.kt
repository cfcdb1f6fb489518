/*
 * Answers the showPositionManagement bridge call by opening the position picker and returning the
 * chosen shipping address to the page. handle starts the picker, and handlePositionResult maps its
 * route result to code 200 with the address or to code 401.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import jsbridge2.JsBridgeAction
import com.alibaba.fastjson.JSONObject
import com.netease.hearttouch.router.RouteResult
import com.netease.jsbridge.JSMessage
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.talnolor.module.address.activity.SelectPositionActivity
import app.jsbridge.JsBridge

class ShowPositionManagementJsHandler : JsBridgeAction() {
    override fun getActionName(): String {
        return "showPositionManagement"
    }

    override fun handle(
        message: JSMessage?,
        activity: Activity?,
        webWidget: YXWebView?,
        jsBridge: JsBridge?
    ) {
        // With a null activity or bridge nothing starts and no response is ever sent.
        if (activity != null && jsBridge != null) {
            SelectPositionActivity.startForResult(activity) { result ->
                handlePositionResult(jsBridge, message, result)
            }
        }
    }

    companion object {
        private fun handlePositionResult(jsBridge: JsBridge, message: JSMessage?, result: RouteResult) {
            // Both the route success flag and a response code of 200 are needed; anything else
            // answers 401 with no address.
            if (result.isSuccess && result.response.code == 200) {
                // Null when the extras lack "address" or hold a value that is not a ShipAddressVO;
                // the response then carries a null address alongside code 200.
                val address = result.response.intent.extras?.get("address") as? ShipAddressVO
                val jsonObject = JSONObject().apply {
                    put("code", 200)
                    put("address", address)
                }
                jsBridge.respond(jsonObject, message?.id ?: 0)
            } else {
                val jsonObject = JSONObject().apply {
                    put("code", 401)
                }
                jsBridge.respond(jsonObject, message?.id ?: 0)
            }
        }
    }
}
