/*
 * Renders a product-detail promotion banner from a ProcessBannerVO: background and text colors, a
 * title row with an optional countdown and supplement text, a nested prices view, and a logo that
 * can carry a jump link. The binding is created in onFinishInflate, so bindPromotion,
 * updatePromotion and updateCountdown may run only after inflation. updatePromotion binds the
 * banner first and then reports the item count to the listener. The exposed flag keeps the logo
 * exposure event to one per view instance, however often the banner is rebound.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import analytics.EventTracker
import router.SchemeRouter
import app.view.ext.dpToPx
import com.netease.yanxuan.common.view.countdownview.CountDownTextView
import com.netease.yanxuan.databinding.ViewGoodDetailPromotionBinding
import com.netease.talnolor.httptask.goods.ProcessBannerVO
import com.netease.yanxuan.module.goods.view.commidityinfo.ColorUtil
import com.netease.yanxuan.module.goods.view.commidityinfo.SkuCountListener

class PromotionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Accessing this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewGoodDetailPromotionBinding

    var listener: SkuCountListener? = null
    /**
     * Never reset, so rebinding with a new banner does not log the logo show event again.
     */
    private var exposed = false

    /**
     * The count goes to the listener only after the view is rebound; with no listener the call
     * just binds.
     */
    fun updatePromotion(itemId: Long, count: Int, banner: ProcessBannerVO, callback: (() -> Unit)?) {
        bindPromotion(itemId, banner, callback)
        listener?.onCountChanged(itemId, count)
    }

    fun bindPromotion(itemId: Long, banner: ProcessBannerVO, callback: (() -> Unit)?) {
        // bgColor is reused below as the fallback for the final-price text color.
        val bgColor = ColorUtil.parseColorOrDefault(banner.bgColor, 0xFFFA1E32.toInt())
        background = ColorDrawable(bgColor)

        val textColor = ColorUtil.parseColorOrDefault(banner.textColor, Color.WHITE)
        listOf(binding.promotionTitle, binding.countdownText, binding.countdown, binding.limitVolume).forEach {
            it.setTextColor(textColor)
        }
        // The divider is tinted through its background because it has no text color.
        listOf(binding.divider).forEach {
            it.backgroundTintList = ColorStateList.valueOf(textColor)
        }

        val bannerParams = binding.banner.layoutParams
        // A null or blank title hides the whole title row and shrinks the banner; with 10px top
        // and 10px bottom padding and 36.dpToPx() = 72px at density 2, the height is 92px.
        if (banner.title.isNullOrBlank()) {
            listOf(
                binding.promotionIcon,
                binding.promotionTitle,
                binding.divider,
                binding.countdownText,
                binding.countdown,
                binding.limitVolume
            ).forEach {
                it.visibility = View.GONE
            }
            bannerParams.height = paddingTop + paddingBottom + 36.dpToPx()
        } else {
            // This branch sets each title-row view's visibility again, so a banner that regains a
            // title shows the views hidden by the other branch.
            bannerParams.height = paddingTop + paddingBottom + 50.dpToPx()
            // Image loading is skipped in the layout editor preview.
            if (!binding.root.isInEditMode) {
                binding.promotionIcon.setImageURI(banner.iconUrl)
            }
            binding.promotionIcon.isVisible = !banner.iconUrl.isNullOrBlank()

            binding.promotionTitle.text = banner.title
            binding.promotionTitle.isVisible = true
            if (banner.showTime) {
                binding.countdownText.text = banner.timePrefix
                binding.countdownText.isVisible = !banner.timePrefix.isNullOrBlank()
                // The countdown is formatted once from endTimeGap; later ticks come from
                // updateCountdown.
                binding.countdown.text = CountDownTextView.getTimeFormatString(banner.endTimeGap)
                binding.countdown.isVisible = true
            } else {
                listOf(binding.countdownText, binding.countdown).forEach {
                    it.isVisible = false
                }
            }
            binding.limitVolume.text = banner.supplementText
            binding.limitVolume.isVisible = !banner.supplementText.isNullOrBlank()
            // The divider shows whenever the countdown shows; without it, only when supplement
            // text is visible.
            binding.divider.isVisible = if (!banner.showTime) binding.limitVolume.isVisible else true
        }
        // Reassigning the params makes the new height take effect.
        binding.banner.layoutParams = bannerParams

        // bind prices
        binding.promotionPrices.root.bindPromotion(
            banner,
            textColor,
            ColorUtil.parseColorOrDefault(banner.finalPriceTextColor, bgColor),
            ColorUtil.parseColorOrDefault(banner.priceBgColor, Color.WHITE),
            callback
        )

        if (!binding.root.isInEditMode) {
            binding.promotionLogo.setImageURI(banner.logoUrl)
        }
        binding.promotionLogo.isVisible = !banner.logoUrl.isNullOrBlank()

        // 推广标logo行为区域
        val trackInfo = mutableMapOf<String, Any>("itemId" to itemId, "id" to banner.promId)
        if (binding.promotionLogo.isVisible && !exposed) {
            EventTracker.getInstance().trackWithParams("show_detail_sxhengfu", "detail", trackInfo)
            exposed = true
        }
        binding.promotionLogoArrow.isVisible = !banner.logoJumpUrl.isNullOrBlank()
        if (binding.promotionLogoArrow.isVisible) {
            // Each bind replaces the listener so it captures the current banner; the else branch
            // removes a stale one.
            binding.promotionLogo.setOnClickListener {
                SchemeRouter.open(context, banner.logoJumpUrl)
                EventTracker.getInstance().trackWithParams("click_detail_sxhengfu", "detail", trackInfo)
            }
        } else {
            binding.promotionLogo.setOnClickListener(null)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodDetailPromotionBinding.bind(this)
    }

    /**
     * Changes only the text, so a countdown hidden because showTime was false stays hidden.
     */
    fun updateCountdown(time: Long) {
        binding.countdown.text = CountDownTextView.getTimeFormatString(time)
    }

}
