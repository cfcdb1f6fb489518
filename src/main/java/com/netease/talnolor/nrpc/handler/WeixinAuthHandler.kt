/*
 * Runs WeChat authorization for the web page and returns openid and access_token. handle stores
 * the callback, and if WeChat is available it binds this listener to WeChatAuthHelper and starts
 * auth. Both outcomes release the helper.
 */
package com.netease.talnolor.nrpc.handler

import app.lifecycle.ActivityTrackers
import app.login3.AuthListener
import app.login3.AuthResult
import app.util.ToastUtils
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareUtil
import jsbridge.DefaultNativeBridge
import jsbridge.WeChatAuthHelper

/**
 * 微信授权登录
 */
class WeixinAuthHandler(dispatcher: DefaultNativeBridge) :
        NativeBridgeHandler(dispatcher), AuthListener {

    private lateinit var mCallBack: MapCallback

    override fun handle(message: NativeBridgeMessage, callBack: MapCallback) {
        // Set before the availability check on every call, so a success always answers the latest
        // request.
        mCallBack = callBack
        if (!ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, ActivityTrackers.getLastCreatedActivity())) {
            ToastUtils.show("请先安装微信")
            return
        }
        // 每次重新登录都刷新auth对象的回调
        WeChatAuthHelper.bind(mDispatcher.activity, this)
        WeChatAuthHelper.startAuth()
    }

    override fun onAuthFailed(message: String?) {
        // A failure shows a toast but sends no reply to the web caller.
        message?.let { ToastUtils.show(it) }
        WeChatAuthHelper.release()
    }

    override fun onAuthSuccess(result: AuthResult?) {
        result?.run {
            val map = hashMapOf(
                    "openid" to userId,
                    "access_token" to accessToken
            )
            mCallBack.accept(map)
        }
        WeChatAuthHelper.release()
    }
}
