/*
 * Renders a list-item promotion banner in one of three layouts chosen by the banner's style and
 * the item type. The bound views and the inflated coupon text sizes are captured once in
 * onFinishInflate, so render must only be called after inflation. A null or zero style fills the
 * price pill and content text in the normal layout. Any other style shows one of two coupon
 * layouts: for item type 1 the amount and title are shrunk to fit after layout, and for other
 * types the content goes to CouponPromotionBannerScreen.
 */
package com.netease.yanxuan.module.commoditylist

import com.netease.talnolor.module.commoditylist.CouponPromotionBannerScreen
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.imagepipeline.ImageLoader2
import app.ui.span.setUniformAutoSizeText
import app.util.ResourceUtil
import app.view.ext.dpToPx
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewListPromotionBannerBinding
import com.netease.talnolor.httptask.category.SimpleBannerVO

class ListPromotionBannerView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Set in onFinishInflate; calling render on a view built without inflation would throw because
     * this is still uninitialized.
     */
    private lateinit var binding: ViewListPromotionBannerBinding
    /**
     * The XML-defined sizes in pixels, kept so that a recycled view can start each fit from full
     * size rather than from the size a previous fit shrank it to.
     */
    private var couponPriceBaseSize = 0f
    private var couponTitleBaseSize = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewListPromotionBannerBinding.bind(this)
        couponPriceBaseSize = binding.couponPrice.textSize
        couponTitleBaseSize = binding.couponTitle.textSize
    }

    /**
     * Each branch sets the visibility of all three style containers, so a reused view never shows
     * a container left over from earlier data.
     */
    fun render(bannerVO: SimpleBannerVO, itemType: Int) {
        if (bannerVO.style == null || bannerVO.style == 0) { //为空时为普通样式
            binding.root.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.normalStyle.visibility = View.VISIBLE
            binding.couponStyle.visibility = View.GONE
            binding.couponStyleForOffial.visibility = View.GONE
            // Item type 0 selects the red pill with white text that shows the title; any other
            // type selects the pink pill with red price text, prefix and suffix.
            val isNewType = itemType == 0
            binding.finalPriceContainer.backgroundTintList = priceColorList(isNewType)
            bannerVO.logo?.also {
                loadIcon(binding.icon, it)
                binding.icon.visibility = View.VISIBLE
            } ?: run {
                binding.icon.visibility = View.GONE
            }
            val pc = bannerVO.price
            val priceTextColor = ResourceUtil.getColor(if (isNewType) R.color.white else R.color.price_red)
            // With no title and no price, the pill shows only the content text. For example,
            // content "限时折扣" gives a wrap-width pill holding that text. Blank content hides the
            // pill.
            if (bannerVO.title.isNullOrBlank() && pc == null) {
                if (!bannerVO.content.isNullOrBlank()) {
                    // Wrap width makes the root fit the short text. The other branch must reset it
                    // to MATCH_PARENT because views are reused.
                    binding.bannerRootLayout.updateLayoutParams<LayoutParams> {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    binding.finalPriceContainer.visibility = View.VISIBLE
                    with(binding.finalPrice) {
                        setTextColor(priceTextColor)
                        text = bannerVO.content
                    }
                    // Hides the prefix and suffix and clears their text so stale price parts do
                    // not show beside the content.
                    setPriceModifierVisibility(false)
                    binding.content.visibility = View.GONE
                } else {
                    binding.finalPriceContainer.visibility = View.GONE
                }
            } else {
                binding.bannerRootLayout.updateLayoutParams<LayoutParams> {
                    width = LayoutParams.MATCH_PARENT
                }
                binding.finalPriceContainer.visibility = View.VISIBLE
                if (isNewType) {
                    setPriceModifierVisibility(false)
                } else {
                    setPriceModifierVisibility(true)
                    with(binding.finalPricePrefix) {
                        setTextColor(priceTextColor)
                    }
                    with(binding.finalPriceSuffix) {
                        setTextColor(priceTextColor)
                    }

                    // The currency sign always follows the prefix. For example, prefix "到手" shows
                    // "到手¥", and a null price shows only "¥".
                    binding.finalPricePrefix.text = TextUtils.concat(pc?.prefix ?: "", "¥")
                    binding.finalPriceSuffix.text = pc?.suffix
                }
                with(binding.finalPrice) {
                    setTextColor(priceTextColor)
                    // The new type shows the title in the price slot, while the old type shows the
                    // numeric price between the prefix and suffix.
                    text = if (isNewType) bannerVO.title else pc?.price
                }
                with(binding.content) {
                    visibility = View.VISIBLE
                    // Content text is auto-sized within the 10dp and 9dp dimensions so it fits the
                    // space left beside the pill.
                    setUniformAutoSizeText(
                        bannerVO.content,
                        resources.getDimensionPixelSize(R.dimen.size_10dp),
                        resources.getDimensionPixelSize(R.dimen.size_9dp)
                    )
                }
            }
        } else {
            // Coupon layouts use a fixed height: 28dp for item type 1 and 16dp for every other
            // type.
            binding.root.updateLayoutParams {
                height = when (itemType) {
                    1 -> {
                        ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp)
                    }

                    else -> {
                        ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp)
                    }
                }
            }
            if (itemType == 1) {
                with(binding) {
                    normalStyle.visibility = View.GONE
                    couponStyle.visibility = View.GONE
                    couponStyleForOffial.visibility = View.VISIBLE

                    couponPrefix.text = bannerVO.price?.prefix ?: ""
                    val couponPriceStr = bannerVO.price?.price ?: ""
                    couponPrice.text = couponPriceStr
                    // The size is reset to its inflated base before each fit, because fitPriceText
                    // only ever shrinks.
                    couponPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponPriceBaseSize)
                    postFitText(couponPriceStr, couponPrice, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp))
                    val titleStr = bannerVO.title ?: ""
                    couponTitle.text = titleStr
                    couponTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponTitleBaseSize)
                    postFitText(titleStr, couponTitle, ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp))
                    couponContent.text = bannerVO.content ?: ""
                }
            } else {
                with(binding) {
                    normalStyle.visibility = View.GONE
                    couponStyle.visibility = View.VISIBLE
                    couponStyleForOffial.visibility = View.GONE
                    // For item types other than 1, the whole banner is drawn by
                    // CouponPromotionBannerScreen from the same data.
                    couponStyle.setContent { CouponPromotionBannerScreen(bannerVO, itemType) }
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the prefix and suffix in the layout so the pill's constraints stay stable.
     * Baseline alignment to the prefix is set only while the prefix is shown and is unset
     * otherwise.
     */
    private fun setPriceModifierVisibility(visible: Boolean) {
        if (visible) {
            binding.finalPricePrefix.visibility = View.VISIBLE
            binding.finalPriceSuffix.visibility = View.VISIBLE
            val lp = binding.finalPrice.layoutParams as ConstraintLayout.LayoutParams
            lp.baselineToBaseline = binding.finalPricePrefix.id
            binding.finalPrice.layoutParams = lp
        } else {
            binding.finalPricePrefix.text = ""
            binding.finalPriceSuffix.text = ""
            binding.finalPricePrefix.visibility = View.INVISIBLE
            binding.finalPriceSuffix.visibility = View.INVISIBLE
            val lp = binding.finalPrice.layoutParams as ConstraintLayout.LayoutParams
            lp.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET
            binding.finalPrice.layoutParams = lp
        }
    }

    /**
     * Posting defers the fit until the view has been measured. fitPriceText returns unchanged
     * while measuredWidth is still zero.
     */
    private fun postFitText(text: String, view: TextView, expectSize: Int) {
        view.post {
            fitPriceText(view, expectSize, text)
        }
    }

    /**
     * The logo is decoded at 17×10dp, matching the small icon slot.
     */
    private fun loadIcon(view: SimpleDraweeView, logo: String) =
        ImageLoader2.newBuilder(context)
            .scale(17.dpToPx(), 10.dpToPx())
            .url(logo)
            .into(view)

    private fun priceColorList(isNewType: Boolean): ColorStateList {
        return ColorStateList.valueOf(
            ResourceUtil.getColor(
                if (isNewType) R.color.good_list_prices_red
                else R.color.good_list_prices_pink
            )
        )
    }

    companion object {
        // 逐步缩小字号，直到文本能放进控件宽度或字号降到 expectSize
        fun fitPriceText(textview: TextView, expectSize: Int, priceText: String) {
            // Measuring is done on a copy of the paint so that trial sizes do not disturb the view
            // until the final size is set.
            val paint = TextPaint(textview.paint)
            var textSize = paint.textSize
            val limitWidth = textview.measuredWidth
            // No work is done if the text is already at or below the floor, or if the view has no
            // width yet.
            if (textSize <= expectSize || limitWidth <= 0) {
                return
            }
            // Steps down by 1dp until the text fits or the size reaches the floor. The last step
            // can drop below the floor. For example, at 30px with a floor of 20px and a 3px step,
            // text that never fits goes 27, 24, 21, then 18.
            while (paint.measureText(priceText) > limitWidth && textSize > expectSize) {
                textSize -= ResourceUtil.getDimensionPixelSize(R.dimen.size_1dp).toFloat()
                paint.textSize = textSize
            }
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
