/*
 * Base for the setStatusBarStyle bridge call: reads a light or dark style from the params, sets
 * the window's light status bar flag, and lets a subclass apply its own styling through
 * applyStatusBarStyle.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import jsbridge2.JsBridgeAction
import com.netease.jsbridge.JSMessage
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView
import app.jsbridge.JsBridge
import app.ui.StatusBarUtil
import app.util.JsonUtil

abstract class StatusBarStyleJsHandler : JsBridgeAction() {
    override fun getActionName(): String {
        return "setStatusBarStyle"
    }

    override fun handle(message: JSMessage?, activity: Activity?, webWidget: YXWebView?, jsBridge: JsBridge?) {
        if (message == null || message.params.isNullOrBlank()) {
            return
        }
        // A missing style, or any style other than exactly "light" or "dark", changes nothing.
        val jsonObject = JsonUtil.parseJsonObject(message.params)
        if (jsonObject != null) {
            val style: String? = jsonObject.getString("style")
            val isLightStyle = style == "light"
            // The two flags run opposite: light passes true to setLightStatusBar and false as
            // isDarkStyle, and dark does the reverse.
            if (isLightStyle) {
                StatusBarUtil.setLightStatusBar(activity?.window, true)
                applyStatusBarStyle(activity, false)
            } else if (style == "dark") {
                StatusBarUtil.setLightStatusBar(activity?.window, false)
                applyStatusBarStyle(activity, true)
            }
        }
    }

    /**
     * Called after the window flag is set, and activity may be null.
     */
    abstract fun applyStatusBarStyle(activity: Activity?, isDarkStyle: Boolean)
}
