/*
 * Shows a reward card over the short video feed and handles taps on it. A polling coroutine
 * fetches a card result from ShortVideoRepository, keeps it in pollResult and renders it on the
 * main thread according to its status code. A tap reads that same stored pollResult and opens
 * either a watch-tip dialog or an Alipay binding dialog, pausing the player; the dialog callbacks
 * resume it. Binding runs the Alipay AuthTask off the main thread, takes an auth code from the
 * result and sends it to the repository. The instance registers on the event bus when it is built,
 * and a successful login event stops polling and hides the card.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.common.text.ComplexTextHelper
import app.dialog.LoadingDialogHelper
import app.shortvideo.ShortVideoRepository
import app.ui.span.setUniformAutoSizeText
import app.util.JsonUtil
import app.util.ResourceUtil.getColor2
import app.util.ResourceUtil.getDimensionPixelSize2
import app.util.ResourceUtil.getDrawable2
import app.util.ToastUtils
import app.view.ext.dpToPx
import app.view.ext.orEmpty
import app.view.ext.trackEvent
import app.view.ext.trackExposure
import com.alipay.sdk.app.AuthTask
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.yanxuan.R
import com.netease.yanxuan.application.PageSelectable
import com.netease.talnolor.common.extension.hide
import com.netease.talnolor.common.extension.show
import com.netease.talnolor.common.util.LogUtil
import com.netease.yanxuan.common.view.innerpush.InnerPushModel
import com.netease.yanxuan.databinding.FragmentYxVideoBinding
import com.netease.talnolor.eventbus.LogInEvent
import com.netease.yanxuan.module.shortvideo.yxvideo.model.BindPayResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardAccountAction
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardPollResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardStatusVO
import crash.ThrowableFormatter
import ht.org.greenrobot.eventbus2.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import ui.innerpush.InnerPushHelper
import ht.org.greenrobot.eventbus2.Subscribe

/**
 * Uses the fragment's view binding for the card views and the fragment's lifecycle scope for the
 * polling and binding coroutines, so both are cancelled with the fragment's lifecycle.
 */
class VideoMotivationManager(val binding: FragmentYxVideoBinding, val lifecycleScope: LifecycleCoroutineScope, val fragment: YXShortVideoFragment) : View.OnClickListener, PageSelectable{
    /**
     * Latest poll result, read by refreshCard and onClick, so a tap acts on whatever the most
     * recent successful poll returned. A failed poll leaves the previous value in place.
     */
    var pollResult: CardPollResultVO? = null
    private var pollingJob: Job? = null
    /**
     * Local offset subtracted from the server count in showNumberTips. Each refreshCard call adds
     * one, and any cardStatus with resetCount set puts it back to 0.
     */
    private var tipCount = 0
    private var watchTipDialog: VideoWatchTipDialog? = null
    private var bindAlipayDialog: VideoBindAliPayDialog? = null
    /**
     * Status of the previously rendered card. The status 3 inner push uses it so that it appears
     * only when the card changes into status 3, not on every poll.
     */
    private var lastCardStatus: Int? = null

    init {
        try {
            // Registration is what lets onEventMainThread receive LogInEvent. An exception here is
            // only printed, so construction goes ahead without the subscription.
            EventBusManager.getInstance().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enabling twice is harmless because startPolling returns while a job is active. Disabling
     * only cancels the job; pollResult and the visible card are left as they are.
     */
    fun setPollingEnabled(enabled: Boolean) {
        if (enabled) {
            startPolling()
        } else {
            pollingJob?.cancel()

        }
    }

    // 绑定支付宝，获取 authcode
    private fun getAlipayAuthCodeAndBindAlipay(activity: Activity, actionUrl: String, accountType: String, bindResultCallback: (bindResult: Boolean) -> Unit) {
        // The Alipay auth call runs on the IO dispatcher inside lifecycleScope, so the main thread
        // is not held while the user goes through the flow.
        lifecycleScope.launch(Dispatchers.IO) {
            val authTask = AuthTask(activity)
            val authResult = authTask.authV2(actionUrl, true)
            try {
                // Any resultStatus other than the string "9000" counts as a failure and is
                // reported with an empty message.
                if (authResult["resultStatus"] != "9000") {
                    showBindAlipayError(authResult, "", bindResultCallback)
                    return@launch
                }
                val result = authResult["result"]
                if (result.isNullOrEmpty()) {
                    showBindAlipayError(authResult, "", bindResultCallback)
                    return@launch
                }
                // The result is split on "&" and pieces are matched by substring:
                // "result_code=200&auth_code=abc" gives resultCodes ["result_code=200"] and
                // authCodes ["auth_code=abc"]. A value is the second field after splitting on "=",
                // and only the first auth_code piece is used.
                val resultList = result.split("&")
                val resultCodes = resultList.filter {
                    it.contains("result_code")
                }
                val authCodes = resultList.filter {
                    it.contains("auth_code")
                }
                if (resultCodes.isEmpty() || authCodes.isEmpty()) {
                    showBindAlipayError(authResult, "", bindResultCallback)
                    return@launch
                }
                // Each result_code piece is checked separately. A "200" with a non-empty auth code
                // starts a bind, and any other value reports an error.
                resultCodes.forEach {
                    val resultCode = it.split("=")[1]
                    if (resultCode == "200") {
                        val authCode = authCodes[0].split("=")[1]
                        if (authCode.isNotEmpty()) {
                            // 绑定支付宝成功, 弹窗，失败时，也弹窗
                            withContext(Dispatchers.Main) {
                                try {
                                    fragment.activity?.let {
                                        LoadingDialogHelper.showLoadingDialog(it, true)
                                    }
                                    val bindResultVO: BindPayResultVO? = ShortVideoRepository.bindPay(authCode, accountType)
                                    fragment.activity?.let {
                                        LoadingDialogHelper.hideLoadingDialog(it)
                                    }
                                    // The toast and callback run in a new coroutine 300 ms later.
                                    // The callback gets true only when code is 1; any other code
                                    // just shows desc.
                                    lifecycleScope.launch {
                                        delay(300)
                                        ToastUtils.show(bindResultVO?.desc)
                                        if (bindResultVO?.code == 1) {
                                            bindResultCallback(true)
                                        }
                                    }
                                } catch (e: Exception) {
                                    fragment.activity?.let {
                                        LoadingDialogHelper.hideLoadingDialog(it)
                                    }
                                    showBindAlipayError(authResult, ThrowableFormatter.toStackTraceString(e).toString(), bindResultCallback)
                                }
                            }
                        } else {
                            showBindAlipayError(authResult, "", bindResultCallback)
                        }
                    } else {
                        showBindAlipayError(authResult, "", bindResultCallback)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from parsing or from the bind step land here and are reported with
                // their stack trace text.
                showBindAlipayError(authResult, ThrowableFormatter.toStackTraceString(e).toString(), bindResultCallback)
            }
        }
    }

    /**
     * Records an exposure event of type 1 that carries the serialized auth result and message,
     * then reports false to the caller. It runs on whichever thread calls it, which is IO in most
     * paths.
     */
    private fun showBindAlipayError(authResult: Map<String, String>, msg: String, bindResultCallback: (bindResult: Boolean) -> Unit) {
        trackExposure("special_shortvideotab_errors", "shortvideotab") {
            // 类型 1: 获取authCode失败
            putSafely("type", 1) // 异常类型
            putSafely("name", "获取authCode失败,authResult = ${JsonUtil.toJsonSafe(authResult)},  msg = ${msg}")
        }
        bindResultCallback(false)
    }

    /**
     * The first dialog callback resumes the player and reports false; the second starts the auth
     * flow. The context is cast to both Activity and FragmentActivity, so it must be a
     * FragmentActivity. A null actionUrl is passed on as "".
     */
    internal fun bindAlipay(action: CardAccountAction, context: Context, bindResultCallback: (bindResult: Boolean) -> Unit = {}) {
        bindAlipayDialog = VideoBindAliPayDialog.newInstance(action, {
            fragment.resumeCurrentPlayer()
            bindResultCallback(false)
        }, {
            // 获取支付宝授权码,去绑定
            getAlipayAuthCodeAndBindAlipay(context as Activity, action.actionUrl ?: "", action.accountType, bindResultCallback)
        })
        bindAlipayDialog?.show((context as FragmentActivity).supportFragmentManager, "")
    }

    private fun startPolling() {
        // Stops a second loop from starting while one is running.
        if (pollingJob?.isActive == true) return
        pollingJob = lifecycleScope.launch(Dispatchers.IO) {
            // Suspends briefly so the launch result is stored in pollingJob before the loop
            // condition reads that field.
            delay(1)
            while (pollingJob?.isActive == true) {
                try {
                    pollResult = ShortVideoRepository.pollCardResult()
                    // Rendering touches views, so it runs on Main while the fetch stays on IO.
                    withContext(Dispatchers.Main) {
                        updateCard(pollResult)
                    }
                } catch (e: CancellationException) {

                } catch (e: Exception) {
                    // Other errors are logged and tracked. The loop goes on, and pollResult keeps
                    // its last good value.
                    LogUtil.reportError("/video/task/card/poll VideoMotivationManager getCardStatus error = ${ThrowableFormatter.toStackTraceString(e)}")
                    trackExposure("special_shortvideotab_errors", "shortvideotab") {
                        putSafely("type", 1) // 异常类型
                        putSafely("name", "/video/task/card/poll error ${ThrowableFormatter.toStackTraceString(e)}")
                    }
                }
                // 间隔不大于 0 或没有结果时按 3000ms 轮询
                pollResult?.let { delay(if (it.t > 0) it.t else 3000) } ?: delay(3000)
            }
        }
        pollingJob?.start()
    }

    /**
     * Re-renders the cached result without a network call. Each call adds one to tipCount before
     * rendering, so with count 5 two refreshes show 3, unless resetCount zeroes the offset.
     */
    fun refreshCard() {
        pollResult?.let {
            tipCount++
            it.cardStatus?.let { cardStatus ->
                if (cardStatus.resetCount) tipCount = 0
                updateCard(it)
            }
        }
    }

    /**
     * A null result or a null cardStatus hides the whole container. The listeners are reattached
     * on every render. An unknown status leaves the views as they were last drawn but still
     * updates lastCardStatus.
     */
    private fun updateCard(vo: CardPollResultVO?) {
        if (vo?.cardStatus == null) {
            binding.cardContainer.hide()
            return
        }
        binding.cardContainer.show()
        binding.llCard.setOnClickListener(this)
        binding.transferErrorButton.setOnClickListener(this)
        vo.cardStatus?.let { cardStatus ->
            if (cardStatus.resetCount) tipCount = 0
            when (cardStatus.status) {
                1 -> showNumberTips(binding, cardStatus)
                2 -> showTransferError(binding, cardStatus)
                3 -> {
                    showTransferError(binding, cardStatus)
                    // The push is scheduled 2000 ms later. Because lastCardStatus starts as null,
                    // a first poll that already returns 3 also shows it.
                    if (lastCardStatus != 3) InnerPushHelper.showAfterDelay(InnerPushModel().apply {
                        title = cardStatus.internalPushTitle
                        content= cardStatus.internalPushContent
                        picUrl = cardStatus.internalPushImgUrl
                    }, 2000, null, null)
                }
                4 -> showUnlockTips(binding, cardStatus)
                5 -> showRewardInProgressTips(binding, cardStatus)
                6 -> showTransferError(binding, cardStatus)
                else -> {}
            }
            lastCardStatus = cardStatus.status
        }
    }


    /**
     * Status 5. Each show method sets every property it touches because the same views are reused
     * across statuses: bold text and the 7dp margin from the unlock layout must be undone here.
     * The layoutParams cast requires transferStatus to sit in a LinearLayout.
     */
    private fun showRewardInProgressTips(binding: FragmentYxVideoBinding, vo: CardStatusVO) {
        binding.llCard.background = getDrawable2(R.drawable.bg_white_corner_8)
        binding.transferAmountContainer.hide()
        binding.transferTips.hide()
        binding.transferStatus.show()
        binding.transferStatus.text = ComplexTextHelper.buildText(vo.complexDesc)
        binding.transferStatus.layoutParams = (binding.transferStatus.layoutParams as LinearLayout.LayoutParams).apply { bottomMargin = 0 }
        binding.transferStatus.setTextColor(getColor2(R.color.yx_new_red))
        binding.transferStatus.paint?.isFakeBoldText = false
        binding.transferStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.transferErrorButton.hide()

    }

    /**
     * Status 4: bold 15dp topDesc with a 7dp bottom margin, plus a button labelled bottomDesc
     * whose tap goes through onClick.
     */
    private fun showUnlockTips(binding: FragmentYxVideoBinding, vo: CardStatusVO) {
        binding.llCard.background = getDrawable2(R.drawable.bg_white_corner_8)
        binding.transferAmountContainer.hide()
        binding.transferTips.hide()
        binding.transferStatus.show()
        binding.transferStatus.text = vo.topDesc
        binding.transferStatus.paint?.isFakeBoldText = true
        binding.transferStatus.layoutParams = (binding.transferStatus.layoutParams as LinearLayout.LayoutParams).apply { bottomMargin =  7.dpToPx() }
        binding.transferStatus.setTextColor(getColor2(R.color.yx_new_red))
        binding.transferStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        binding.transferErrorButton.show()
        binding.transferErrorButton.text = vo.bottomDesc
    }

    /**
     * Used for statuses 2, 3 and 6: red background with white 14dp rich text built from
     * complexDesc, and no button.
     */
    private fun showTransferError(binding: FragmentYxVideoBinding, vo: CardStatusVO) {
        binding.llCard.background = getDrawable2(R.drawable.shape_bg_red_corner_8dp)
        binding.transferAmountContainer.hide()
        binding.transferTips.hide()
        binding.transferStatus.show()
        binding.transferStatus.text = ComplexTextHelper.buildText(vo.complexDesc)
        binding.transferStatus.layoutParams = (binding.transferStatus.layoutParams as LinearLayout.LayoutParams).apply { bottomMargin = 0 }
        binding.transferStatus.setTextColor(getColor2(R.color.white))
        binding.transferStatus.paint?.isFakeBoldText = false
        binding.transferStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.transferErrorButton.hide()
    }

    /**
     * Status 1: a count line above a red bottomDesc line, on a white background.
     */
    private fun showNumberTips(binding: FragmentYxVideoBinding, vo: CardStatusVO) {
        binding.llCard.background = getDrawable2(R.drawable.bg_white_corner_8)
        binding.transferAmountContainer.hide()
        binding.transferTips.show()
        // The shown number is count minus tipCount, floored at 1. For example, count 3 with
        // tipCount 5 shows countPrefix + "1" + countSuffix.
        binding.transferTips.setUniformAutoSizeText(
            vo.countPrefix + (vo.count - tipCount).coerceAtLeast(1) + vo.countSuffix,
            getDimensionPixelSize2(R.dimen.text_size_11),
            getDimensionPixelSize2(R.dimen.text_size_9),
            1
        )
        binding.transferTips.setTextColor(getColor2(R.color.white))
        binding.transferTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)

        binding.transferStatus.show()
        binding.transferStatus.text = vo.bottomDesc
        binding.transferStatus.layoutParams = (binding.transferStatus.layoutParams as LinearLayout.LayoutParams).apply { bottomMargin = 0 }
        binding.transferStatus.setTextColor(getColor2(R.color.yx_new_red))
        binding.transferStatus.paint?.isFakeBoldText = false
        binding.transferStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        binding.transferErrorButton.hide()
    }


    /**
     * The card and its button do the same thing. An actionType of 1 opens the watch-tip dialog,
     * and any other value goes to binding; the matching action object is expected to be present.
     * The player is paused after the dialog is shown, and the click is tracked with the status as
     * text, or empty.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llCard, R.id.transferErrorButton -> {
                pollResult?.let {
                    if (it.cardAction?.actionType == 1) {
                        // 看视频，观看视频提示窗
                        watchTipDialog = VideoWatchTipDialog.newInstance(it.cardAction?.cardNormalAction!!, {
                            fragment.resumeCurrentPlayer()
                        })
                        // The view's context is cast to FragmentActivity to get its fragment
                        // manager.
                        watchTipDialog?.show((v.context as FragmentActivity).supportFragmentManager, "")
                    } else {
                        // 去绑定
                        bindAlipay(it.cardAction?.cardAccountAction!!, v.context)
                    }
                    fragment.pauseCurrentPlayer()
                    trackEvent("click_shortvideotab_reward_card", "shortvideotab") {
                        putSafely("showway", it.cardStatus?.status?.toString().orEmpty())
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * Dismisses each dialog only if it is currently showing. The stored references are what make
     * this reachable from outside.
     */
    fun dismissDialogs() {
        if (watchTipDialog?.dialog?.isShowing == true) {
            watchTipDialog?.safeDismissDialog()
        }
        if (bindAlipayDialog?.dialog?.isShowing == true) {
            bindAlipayDialog?.safeDismissDialog()
        }
    }

    /**
     * An event with a null or false success flag is ignored. After a successful login polling
     * stays off until setPollingEnabled(true) is called again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogInEvent?) {
        if (event?.mIsSuccess == true) {
            setPollingEnabled(false)
            binding.cardContainer.hide()
        }
    }
}
