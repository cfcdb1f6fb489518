/*
 * Sends a short-video pre-heat request once per login and retries only after a failure. The object
 * registers itself on the event bus when first used. A successful login event resets both flags
 * and starts a new request, and preHeat returns at once when no user is logged in. preHeating
 * stays true after a success, so later calls do nothing until the next login.
 */
package com.netease.yanxuan.module.mainpage.activity

import app.account.UserSession
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.yanxuan.application.PageSelectable
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.eventbus.LogInEvent
import crash.ThrowableFormatter
import ext.showEvent
import ht.org.greenrobot.eventbus2.Subscribe
import ht.org.greenrobot.eventbus2.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shortvideo.ShortVideoRepository

object YXVideoPreHeat : PageSelectable {

    private var preHeating = false
    private var preHeatFailed = false

    init {
        try {
            EventBusManager.getInstance().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preHeat() {
        if (!UserSession.isLogin()) {
            return
        }
        // 已发起且未失败时不重复预热
        if (!preHeating || preHeatFailed) {
            preHeating = true
            preHeatFailed = false
            // The request runs on the main dispatcher, so the flag updates after it happen on the
            // main thread, the same thread as the event handler.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    ShortVideoRepository.requestPreHeat()
                    preHeatFailed = false
                } catch (e: Exception) {
                    // Marking the failure lets the next preHeat call retry; the error is logged
                    // and also reported as an event that includes the request path.
                    preHeatFailed = true
                    LogUtil.reportError("YXVideoPreHeat videoPreheat error = ${ThrowableFormatter.toStackTraceString(e)}")
                    showEvent("special_shortvideotab_errors", "shortvideotab") {
                        putSafely("type", 1)
                        putSafely("name", "YXVideoPreHeat videoPreheat error = ${ThrowableFormatter.toStackTraceString(e)}")
                        putSafely("url", "/video/task/preHeat")
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEvent: LogInEvent?) {
        if (loginEvent != null && loginEvent.mIsSuccess) {
            // Clearing both flags makes preHeat send a new request for the new login.
            preHeating = false
            preHeatFailed = false
            preHeat()
        }
    }

    fun isPreHeatFailed(): Boolean {
        return preHeatFailed
    }

    fun setPreHeatFailed(preHeatFailed: Boolean) {
        this.preHeatFailed = preHeatFailed
    }

}
