/*
 * Exposes logout to web pages under the action name nejLogout. Handling ignores the message,
 * activity and view, and simply ends the user session.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import app.jsbridge.JsBridge
import app.login.UserSessionManager
import jsbridge2.JsBridgeAction
import com.netease.jsbridge.JSMessage
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView

/**
 * 退出登录
 */
class LogoutJsHandler : JsBridgeAction() {

    override fun getActionName(): String {
        return "nejLogout"
    }

    override fun handle(message: JSMessage?, activity: Activity?, view: YXWebView?, jsBridge: JsBridge) {
        //退出登录
        UserSessionManager.logout()
    }
}
