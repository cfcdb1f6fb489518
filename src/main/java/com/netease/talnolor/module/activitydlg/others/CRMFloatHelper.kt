/*
 * Drives the two actions of a floating window, activating a coupon code and claiming a red packet,
 * both keyed by fields of windowVo. Coupon activation runs through a presenter whose callbacks
 * clear the requesting flag and report success. Red-packet claiming suspends a coroutine until
 * LuckyMoneyCallback resumes it, then toasts the message. When the context is a LifecycleOwner,
 * its destruction releases the pending coupon task.
 */
package com.netease.talnolor.module.activitydlg.others

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.UserSession
import app.coupon.ObtainCouponRequest
import app.coupon.RedPacketActivateRequest
import coupon.ActiveCouponCallback
import coupon.ActiveCouponPresenter
import com.netease.talnolor.common.util.coroutines.bindCancellation
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel
import com.netease.talnolor.module.activitydlg.model.ReachFloatingWindowVO
import com.netease.yanxuan.module.login.activity.LoginActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import toast.Toaster

/**
 * 首页悬浮窗帮助类
 */
class CRMFloatHelper(
    private val context: Context,
    private val windowVo: ReachFloatingWindowVO,
    private val activeSuccessCallback: () -> Unit,
    private val getLuckyMoneySuccessCallback: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * 领券任务
     */
    private var activeTask: ActiveCouponPresenter? = null

    // 防止重复发起领券请求
    private var requesting = false


    /**
     * The helper observes a lifecycle only when the context has one; otherwise onDestroy never
     * runs and cancelActiveTask must be called by hand.
     */
    init {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    // 领券结果回调
    private val activeListener: ActiveCouponCallback = object : ActiveCouponCallback {
        // Retry path: the old presenter is released and the flag is cleared first, because
        // activate returns early while requesting is true.
        override fun onActiveRedo() {
            cancelActiveTask()
            requesting = false
            activate()
        }

        override fun onActiveSuccess(model: ActiveCouponResultModel?) {
            activeSuccessCallback.invoke()
            requesting = false
        }

        override fun onActiveFailed(code: Int) {
            requesting = false
        }
    }


    /*************---------------- 依据 windowVo 进行激活 ----------------*****************/

    /**
     * 激活，领券
     */
    fun activate(){
        // Ignores taps while a request is in flight; the flag is cleared only by the presenter
        // callbacks or the login branch below.
        if (requesting) {
            return
        }
        requesting = true
        // 校验登录态
        if (!UserSession.isLogin()) {
            LoginActivity.start(context)
            // No request starts here, so the flag is reset and the user can tap again after
            // logging in.
            requesting = false
            return
        }
        // A null activation code becomes an empty string in both the request and the presenter.
        val activeRequest = ObtainCouponRequest(windowVo.activationCode ?: "", 3)
        activeTask = ActiveCouponPresenter(context, activeListener, windowVo.activationCode ?: "")
        activeRequest.query(activeTask)
    }

    // 取消领券任务
    fun cancelActiveTask() {
        activeTask?.release()
        activeTask = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelActiveTask()
    }

    // 领取红包
    fun getLuckyMoney() {
        (context as? LifecycleOwner)?.lifecycleScope?.launchWhenResumed {
            // Runs only if the context is a LifecycleOwner, and waits until it is resumed; a null
            // result shows no toast and skips the success callback.
            val luckyMoneyRequest = RedPacketActivateRequest(windowVo.redPacketId ?: "")
            val activeRedPacketResultModel = suspendCancellableCoroutine<ActiveRedPacketResultModel?> { continuation ->
                val task = luckyMoneyRequest.query(LuckyMoneyCallback(continuation))
                task.bindCancellation(continuation)
            }
            // 显示结果
            activeRedPacketResultModel?.msg?.let { Toaster.showTextStyled(it, 0) }
            // Only result 1 counts as success; the message is toasted whatever the result.
            if (activeRedPacketResultModel?.result == 1) {
                getLuckyMoneySuccessCallback.invoke()
            }
        }

    }

}
