/*
 * Shows a bottom floating banner on a page that hosts icons. The order is: set triggerPointConfig,
 * then call updateTriggerState, which arms triggerMatched. delayShow then waits 10 seconds in the
 * page's lifecycle scope and queries the popup API. It either adds the banner and slides it up, or
 * only records the CRM case. Once an animation ends, state becomes 1 and onOffsetChanged shows or
 * hides the banner as the page scrolls. release disarms the trigger and removes the view.
 */
package com.netease.yanxuan.module.floaticon.fund

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.talnolor.common.extension.hide
import com.netease.talnolor.common.extension.show
import com.netease.talnolor.httptask.config.TriggerPageVO
import com.netease.talnolor.httptask.config.TriggerPointConfig
import com.netease.yanxuan.module.activitydlg.InfoReportManager
import com.netease.yanxuan.module.activitydlg.others.PanelExtras
import app.view.ext.dpToPx
import festival.IconHost
import app.icon.IconViewHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.network.RequestFactoryHolder
import popup.PopWindowApi

object FundBannerManager {

    /**
     * Read only by updateTriggerState.
     */
    var triggerPointConfig: TriggerPointConfig? = null

    private val api = RequestFactoryHolder.getInstance().requestFactory.create(
        PopWindowApi::class.java)
    /**
     * The action value is matched against config pages and also sent with the query.
     */
    private val stayAction = TriggerPageVO.TriggerAction.STAY.value

    /**
     * Kept so that hideBanner and release can cancel a pending show.
     */
    private var delayShowJob: Job? = null
    private var fundBannerView: FundBannerView? = null
    /**
     * Set to true only by updateTriggerState and back to false only by release.
     */
    private var triggerMatched = false
    /**
     * Stays true while a slide animation runs; showOrHideBanner ignores every request during that
     * time.
     */
    private var suppressed = false
    /**
     * Starts at 0 and becomes 1 when a slide animation ends. onOffsetChanged reacts only at 1.
     */
    @JvmStatic
    var state = 0

    @JvmStatic
    fun hideBanner() {
        // Hides the current banner and cancels a pending show; state is left unchanged.
        fundBannerView?.hide()
        delayShowJob?.cancel()
    }

    @JvmStatic
    fun delayShow(page: IconHost) {
        // If the page is not a LifecycleOwner there is no scope, and nothing is launched.
        delayShowJob = page.getLifecycleScope()?.launchWhenCreated {
            // The flag is read when the coroutine starts, before the 10-second wait, and is not
            // read again after it.
            if (triggerMatched) {
                delay(10 * 1000)
                try {
                    val data = api.queryReachInfo(
                            "talnolor://searchresult",
                            stayAction)
                            .floatingWindow
                    if (PanelExtras.isNotCrmType(data.extra)) {
                        // The local val shadows the field; the also block stores it in the field
                        // so that showOrHideBanner and release can find it.
                        val fundBannerView = page.createBannerView().also {
                            fundBannerView = it
                        }
                        fundBannerView.render(data)
                        IconViewHelper.addIcon(page, fundBannerView, IconViewHelper.TAG_REMOVABLE)
                        fundBannerView.show()
                        // force first moves the banner fully down, so it slides up into view from
                        // below.
                        showOrHideBanner(true, true)
                        // When taskId is absent an empty string is sent.
                        InfoReportManager.getInstance().reportTaskCancel(data.taskId?:"")
                    } else {
                        PanelExtras.trackDefaultShowCrmFloatDialog(data.extra)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun onOffsetChanged(offset: Int) {
        // A negative offset shows the banner and zero or more hides it. For example, -20 shows it
        // and 0 hides it.
        if (state == 1) {
            val shouldShow = offset < 0
            showOrHideBanner(shouldShow)
        }
    }

    @JvmStatic
    fun updateTriggerState() {
        var match = false
        // match and containStay are tracked separately, so they may come from different config
        // pages.
        var containStay = false
        try {
            triggerPointConfig?.pages?.forEach { item ->
                val uri1: Uri = Uri.parse("talnolor://searchresult")?: return
                val uri2: Uri = Uri.parse(item.page)?: return

                // Only scheme and host are compared; path and query are ignored.
                if(uri1.scheme == uri2.scheme && uri1.host == uri2.host){
                    match = true
                }

                if (item.action.contains(stayAction)) {
                    containStay = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Never sets the flag to false here, so once matched it stays armed until release.
        if (match && containStay) {
            triggerMatched = true
        }
    }

    @JvmStatic
    fun release(page: IconHost) {
        // Cancels the pending show and removes the banner from the container. state and suppressed
        // are not reset.
        triggerMatched = false
        delayShowJob?.cancel()
        fundBannerView?.let {
            page.getIconContainer().removeView(it)
        }
        fundBannerView = null
    }

    private fun IconHost.createBannerView(): FundBannerView {
        // Built with the icon container's context so it matches the page it is added to.
        return FundBannerView(this.getIconContainer().context).apply {
            // Existing FrameLayout params are reused. Otherwise new ones are made: full width,
            // wrap height, bottom-aligned.
            layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            } ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.BOTTOM
            }
        }
    }

    private fun showOrHideBanner(visible: Boolean, force: Boolean = false) {
        if (suppressed) {
            return
        }

        // Nothing happens until delayShow has created the banner.
        if (fundBannerView == null || fundBannerView?.fundBanner == null) {
            return
        }
        val bannerView = fundBannerView?.fundBanner?:return
        // For a measured height of 150 px and 30 dp equal to 90 px, the shift is 240 px. An
        // unmeasured banner has height 0, so it moves only 30 dp.
        val shiftHeight = 30.dpToPx() + bannerView.measuredHeight.toFloat()
        if (force) {
            bannerView.translationY = shiftHeight
        }

        if (visible) { // 显示
            // Returns when the banner already sits at its target, so a repeated scroll event
            // starts no new animation.
            if (bannerView.translationY == 0f) {
                return
            }
        } else {
            if (bannerView.translationY == shiftHeight) {
                return
            }
        }

        // Animates from the current translation to 0 or to the shift height over 500 ms.
        ObjectAnimator.ofFloat(
            bannerView, View.TRANSLATION_Y, bannerView.translationY, if (visible) 0f else shiftHeight
        ).apply {
            addListener(FundBannerAnimatorListener())
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * 获取页面的 lifecycleScope
     */
    private fun IconHost.getLifecycleScope(): LifecycleCoroutineScope? {
        // Returns null when the page is not a LifecycleOwner.
        return (this as? LifecycleOwner)?.lifecycleScope
    }

    /**
     * 动画进行中不再响应新的显示/隐藏请求
     */
    private class FundBannerAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            suppressed = true
        }

        /**
         * Ending the animation lifts the suppression and sets state to 1, so scroll offsets start
         * to drive the banner.
         */
        override fun onAnimationEnd(animation: Animator) {
            suppressed = false
            state = 1
        }
    }
}
