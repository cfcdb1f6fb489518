/*
 * A text button that shows a timed purchase bar from the goods detail and turns its numeric status
 * into colours, label, click action and timers. render(GoodsDetailModel) stores the goods and sku
 * ids, then calls render(bar), which clears the previous listener, dialog, countdown text and job
 * before restyling for the current status. Status changes come back through updateStatus, which
 * writes the new status into the shared bar and renders again; countdown ends, clicks and
 * event-bus events whose skuId matches all take this route. The coroutine scope and bus
 * registration exist only between attach and detach, so the statuses that launch jobs need the
 * view attached.
 */
package com.netease.yanxuan.module.goods.view.shopingcart

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.dialog.DialogUtil
import app.dialog.LoadingDialogHelper
import app.network.ErrorHandler
import app.util.ToastUtils
import analytics.EventTracker

import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.yanxuan.R
import com.netease.yanxuan.application.PageSelectable
import com.netease.yanxuan.common.view.countdownview.CountDownTextView
import com.netease.yanxuan.eventbus.OrderInitializationFailedEvent
import com.netease.yanxuan.eventbus.OrderInitializedEvent
import com.netease.yanxuan.eventbus.ReachLimitEvent
import com.netease.yanxuan.eventbus.ServerOverflowEvent
import com.netease.talnolor.eventbus.SoldOutEvent
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.talnolor.httptask.goods.MoutaiOperationBarVO
import com.netease.yanxuan.module.login.activity.LoginActivity

import router.SchemeRouter

import ht.org.greenrobot.eventbus2.Subscribe
import ht.org.greenrobot.eventbus2.ThreadMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.random.Random

import ui.webdialog.BaseFullScreenTransparentWebViewDialog

class MoutaiPromotionButton(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs), PageSelectable {

    /**
     * 立即购买回调
     */
    var onBuyAction: Runnable? = null

    /**
     * goodsId only feeds click tracking params, while skuId is what every event handler compares
     * against.
     */
    private var goodsId: Long? = null
    private var skuId: Long? = null
    private var operationBar: MoutaiOperationBarVO? = null

    /**
     * 限购提示文案，点击时展示
     */
    private var toastMsg: String? = null
    /**
     * Created in onAttachedToWindow and cancelled in onDetachedFromWindow; rendering status 4, 5
     * or -1 before the first attach reads it uninitialized and throws.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Holds at most one running timer or delayed job; every render cancels it before possibly
     * replacing it.
     */
    private var countdownJob: Job? = null

    init {
        gravity = Gravity.CENTER
        if (isInEditMode) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            setBackgroundResource(R.drawable.selector_bg_btn_round_red)
            text = ""
        }
    }

    /**
     * 渲染商品详情
     */
    fun render(detailModel: GoodsDetailModel) {
        goodsId = detailModel.id
        operationBar = detailModel.moutaiOperationBar
        // The sku id is kept only when an operation bar exists, otherwise it is null.
        skuId = detailModel.primarySkuId.takeIf { operationBar != null }
        // 强弹
        operationBar?.takeIf { it.showAuthDialog }?.let {
            // When showAuthDialog is set, a full-screen web dialog opens with the URL mapped to
            // the current status, before the bar itself is rendered.
            BaseFullScreenTransparentWebViewDialog(context, it.urlMap?.get(it.status)).show()
        }
        render(operationBar)
    }

    fun render(bar: MoutaiOperationBarVO?) {
        // Looked up from the root view rather than this view's children, so the countdown label
        // can sit elsewhere in the layout; it may be absent, hence nullable.
        val countText: TextView? = rootView.findViewById(R.id.moutai_countdown)

        // reset
        toastMsg = null
        // Clearing the listener, timer and loading dialog first stops leftovers of the previous
        // status from firing; the Activity cast requires an Activity context.
        setOnClickListener(null)
        countdownJob?.cancel()
        LoadingDialogHelper.dismiss(context as Activity)
        countText?.setVisibility(GONE)

        visibility = if (bar == null) GONE else VISIBLE
        // A null bar leaves the button hidden once the reset is done.
        bar ?: return

        // modelCreatedAt is the base for both gaps and is compared with
        // SystemClock.elapsedRealtime, so it must come from that clock; missing gaps count as 0,
        // which makes a countdown finish on its first tick.
        val now = bar.modelCreatedAt
        val startTimeGap = bar.startTimeGap?.toLong() ?: 0L
        val endTimeGap = bar.endTimeGap?.toLong() ?: 0L
        val status = bar.status
        text = when (status) {
            -2, -1 -> ""
            else -> bar.titleMap?.get(status)
        }

        val url = bar.urlMap?.get(status)
        // Statuses fall into four styles; any status not listed keeps the previous colours,
        // enabled state and no click listener.
        when (status) {
            1 -> {
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                setBackgroundResource(R.drawable.selector_bg_btn_round_red)
                isEnabled = true
                setClickListener(status, bar, isJumpEvent = true) {
                    LoginActivity.start(context)
                }
            }

            2, 9, 10 -> {
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                setBackgroundResource(R.drawable.selector_bg_btn_round_golden)
                isEnabled = true
                when (status) {
                    2 -> setClickListener(status, bar, isJumpEvent = true) {
                        openScheme(url)
                    }

                    9 -> setClickListener(status, bar, isJumpEvent = false) {
                        BaseFullScreenTransparentWebViewDialog(context, url).show()
                    }

                    10 -> setClickListener(status, bar, isJumpEvent = false) {
                        ToastUtils.showToast("")
                    }
                }
            }

            3, 4, 5, -1, 11, -2 -> {
                setTextColor(ContextCompat.getColor(context, R.color.yx_pro_gold))
                setBackgroundResource(R.drawable.selector_bg_btn_round_pro)
                isEnabled = true
                when (status) {
                    3 -> setClickListener(status, bar, isJumpEvent = true) {
                        openScheme(url)
                    }

                    4 -> setClickListener(status, bar, isJumpEvent = false) {
                        ToastUtils.showToast("抢购尚未开始")
                    }

                    5 -> setClickListener(status, bar, isJumpEvent = false) {
                        // A non-blank toastMsg, stored by ReachLimitEvent, makes the click only
                        // show that message instead of advancing the status.
                        val msg = toastMsg
                        if (msg.isNullOrBlank()) {
                            // 开抢后 3 秒内进入抢购中，否则直接购买
                            if (SystemClock.elapsedRealtime() - now - startTimeGap in 0L..3000L) {
                                updateStatus(bar, -1)
                            } else {
                                updateStatus(bar, -2)
                            }
                        } else {
                            ToastUtils.showToast(msg)
                        }
                    }

                    -1 -> {
                        // Status -1 has no click listener: the button is disabled, a
                        // non-cancellable loading dialog shows, and after a random 0 to 3000 ms
                        // wait the bar moves to -2, whose render dismisses that dialog during
                        // reset.
                        isEnabled = false
                        LoadingDialogHelper.show(context as Activity, R.string.moutai_rushing_loading, false)
                        countdownJob = coroutineScope.launch {
                            delay(Random.nextLong(0L, 3000L))
                            updateStatus(bar, -2)
                        }
                    }

                    11 -> setClickListener(status, bar, isJumpEvent = false) {
                        onBuyAction?.run()
                    }

                    -2 -> {
                        // Status -2 runs the buy callback as soon as it is rendered, without
                        // waiting for a click.
                        isEnabled = false
                        onBuyAction?.run()
                    }
                }
            }

            6, 7, 8, 12 -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_7f))
                setBackgroundResource(R.drawable.selector_bg_btn_round_gray)
                isEnabled = false
            }

            else -> {
            }
        }

        // Status 4 counts down to the start and then becomes 5; status 5 counts down to the end
        // and then becomes 6; -1 keeps the delay job it just launched so it is not replaced with
        // null.
        countdownJob = when (status) {
            4 -> {
                countdown(coroutineScope, now, startTimeGap, { remain ->
                    countText?.setVisibility(View.VISIBLE)
                    // One second is added to the remainder before formatting it.
                    countText?.setText("距离开始抢购剩余 " + CountDownTextView.getTimeFormatString(remain + 1000))
                }) {
                    countText?.setVisibility(View.GONE)
                    updateStatus(bar, 5)
                }
            }
            5 -> {
                coroutineScope.launchCountdown(now, endTimeGap) {
                    updateStatus(bar, 6)
                }
            }
            -1 -> countdownJob
            else -> null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh scope is needed on every attach because detach cancels the old one for good.
        coroutineScope = CoroutineScope(Dispatchers.Main)
        EventBusManager.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.cancel()
        EventBusManager.getInstance().unregister(this)
    }

    //region Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SoldOutEvent) {
        // Events for other skus are ignored, as in each handler below.
        if (event.skuId != skuId) {
            return
        }
        operationBar?.let {
            // A sold-out sku goes to status 6, then shows either the configured alert, whose
            // button routes to its scheme, or the event's error message.
            updateStatus(it, 6)
            val soldOutAlert = it.soldOutAlert
            if (soldOutAlert != null) {
                DialogUtil.createLeftTitleBuilder(context)
                    .setTitle(soldOutAlert.title)
                    .setContent(soldOutAlert.content)
                    .setHideConfirm(true)
                    .setCancelText(soldOutAlert.btnTitle)
                    .setCancelListener { dialog, which, type ->
                        SchemeRouter.route(context, soldOutAlert.schemeUrl)
                        true
                    }
                    .buildAndShow()
            } else {
                // Without an alert, the event's own error message is shown through the shared
                // error handler with code 400.
                ErrorHandler.showError(
                    null,
                    400,
                    event.errorMsg,
                    false,
                    null
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ServerOverflowEvent) {
        if (event.skuId != skuId) {
            return
        }

        operationBar?.let {
            updateStatus(it, 6)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReachLimitEvent) {
        if (event.skuId != skuId) {
            return
        }

        // Stored before the status goes back to 5 so that the next click shows this limit message.
        toastMsg = event.toastMsg
        operationBar?.let {
            updateStatus(it, 5)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderInitializedEvent) {
        if (event.skuId != skuId) {
            return
        }

        // Both success and failure of order initialization return the bar to status 5.
        operationBar?.let {
            updateStatus(it, 5)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderInitializationFailedEvent) {
        if (event.skuId != skuId) {
            return
        }

        operationBar?.let {
            updateStatus(it, 5)
        }
    }
    //endregion

    private fun updateStatus(vo: MoutaiOperationBarVO, status: Int) {
        // The status is written into the bar object itself, so detailModel.moutaiOperationBar sees
        // the change as well.
        vo.status = status
        render(vo)
    }

    private fun setClickListener(status: Int, bar: MoutaiOperationBarVO, isJumpEvent: Boolean, block: () -> Unit) {
        setOnClickListener {
            onDetailClick(status, bar, isJumpEvent, block)
        }
    }

    private fun onDetailClick(status: Int, bar: MoutaiOperationBarVO, isJumpEvent: Boolean, block: () -> Unit) {
        // The listener captured its status at render time; if bar.status has changed since then,
        // the stale click does nothing.
        if (status != bar.status) {
            return
        }
        val params = mapOf("itemId" to goodsId, "type" to status)
        // Jump clicks are tracked through trackWithFlag with flag true, other clicks through
        // trackWithParams, both with the same params.
        if (isJumpEvent) {
            EventTracker.getInstance().trackWithFlag("click_detail_moutai", "detail", params, true)
        } else {
            EventTracker.getInstance().trackWithParams("click_detail_moutai", "detail", params)
        }
        block()
    }

    private fun openScheme(url: String?) {
        // Null or blank URLs are ignored.
        if (!url.isNullOrBlank()) {
            SchemeRouter.route(context, url)
        }
    }
}

/**
 * 倒计时
 * @param startTime 倒计时起始基准时间([SystemClock.elapsedRealtime])
 * @param totalMillis 总倒计时时长(ms)
 * @param scope 协程作用域
 * @param onTick 倒计时变化回调
 * @param onFinish 倒计时结束回调
 */
fun countdown(
    scope: CoroutineScope,
    startTime: Long,
    totalMillis: Long,
    onTick: ((Long) -> Unit)?,
    onFinish: () -> Unit
): Job {
    // Thin wrapper that lets the countdown be started with the scope passed as an argument.
    return scope.launchCountdown(startTime, totalMillis, onTick, onFinish)
}

/**
 * @see countdown
 */
fun CoroutineScope.launchCountdown(
    startTime: Long,
    totalMillis: Long,
    onTick: ((Long) -> Unit)? = null,
    onFinish: () -> Unit
): Job {
    return launch {
        while (true) {
            // The remainder is recomputed from the clock on every pass, so delays do not add up as
            // drift; with startTime 1000 and totalMillis 500, a pass at 1300 gives 200. The last
            // tick can pass a value of zero or below.
            val left = totalMillis - (SystemClock.elapsedRealtime() - startTime)
            onTick?.invoke(left)
            if (left <= 0) {
                // onFinish runs once, then the loop exits; cancelling the scope during the 100 ms
                // delay stops the loop without calling onFinish.
                onFinish()
                break
            }
            delay(100L)
        }
    }
}
