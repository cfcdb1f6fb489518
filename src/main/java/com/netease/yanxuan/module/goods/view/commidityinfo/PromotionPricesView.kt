/*
 * Shows a promotion price row in a ConstraintLayout. On the left are the basic price, its prefix
 * and suffix, and a struck-through counter price. On the right is an optional badge with the final
 * price, a tag icon and an entry arrow. bindPromotion fills and colors these views, lays the row
 * out at wrap-content width, then registers a one-shot layout listener. If the badge overflows the
 * measured width, the listener pins the width, anchors the suffix to the parent's end and lets the
 * price texts auto-shrink. onFinishInflate must run before bindPromotion, because it creates
 * viewBinding.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodDetailPromotionPricesBinding
import com.netease.talnolor.httptask.goods.ProcessBannerVO
import app.view.ext.dpToPx
import font.FontUtils

/**
 * 活动相关的价格展示
 *
 */
class PromotionPricesView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Assigned in onFinishInflate, so reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewGoodDetailPromotionPricesBinding
    /**
     * Reused on every bind; it is re-cloned from the live layout each time, so the later connect
     * call edits the current constraints.
     */
    private val constraintSet = ConstraintSet()

    /**
     * primaryTextColor colors the left texts, priceTextColor colors the badge texts and tints the
     * arrow, and bgColor tints the badge background. The click callback only takes effect when
     * promotion.hasPromotionEntry is true.
     */
    fun bindPromotion(
        promotion: ProcessBannerVO,
        primaryTextColor: Int,
        priceTextColor: Int,
        bgColor: Int,
        promotionEntryClick: (() -> Unit)?
    ) {
        // left region
        viewBinding.price.setPriceText(
            promotion.priceInfo?.basicPrice?.let { it.formatPrice() }, 28.dpToPx()
        )
        // Follows the price's visibility, so the prefix hides when basicPrice is null, because
        // setPriceText hides views whose text is null or empty.
        viewBinding.pricePrefix.isVisible = viewBinding.price.isVisible
        viewBinding.priceSuffix.setPriceText(promotion.priceInfo?.suffix ?: "", 16.dpToPx())
        // A null counterPrice passes null rather than a bare "¥", which hides the view.
        viewBinding.counterPrice.setPriceText(
            promotion.priceInfo?.counterPrice?.let { "¥$it" },
            12.dpToPx()
        )

        viewBinding.pricePrefix.setTextColor(primaryTextColor)
        viewBinding.price.setTextColor(primaryTextColor)
        viewBinding.counterPrice.setTextColor(primaryTextColor)

        // right region
        promotion.priceInfo?.finalPrice.let {
            // The let has no safe call, so this block also runs when finalPrice is null;
            // isNullOrBlank is then true and the whole badge, icon included, is hidden.
            if (it?.price.isNullOrBlank()) {
                viewBinding.proIcon.isVisible = false
                viewBinding.finalPricePrefix.isVisible = false
                viewBinding.finalPrice.isVisible = false
                viewBinding.finalPriceSuffix.isVisible = false
                viewBinding.finalPriceBg.isVisible = false
            } else {
                viewBinding.finalPricePrefix.isVisible = true
                viewBinding.finalPrice.isVisible = true
                viewBinding.finalPriceSuffix.isVisible = true
                viewBinding.finalPriceBg.isVisible = true

                viewBinding.proIcon.run {
                    isVisible = !promotion.proTagUrl.isNullOrBlank()
                    // Image loading is skipped in the layout editor preview.
                    if (!isInEditMode) {
                        setImageURI(promotion.proTagUrl)
                    }
                }
                // A null prefix yields just "¥".
                viewBinding.finalPricePrefix.text = (it?.prefix ?: "") + "¥"
                viewBinding.finalPrice.setPriceText(
                    it?.price?.let { it.formatPrice() }, 16.dpToPx()
                )
                viewBinding.finalPriceSuffix.text = it?.suffix
                viewBinding.finalPricePrefix.setTextColor(priceTextColor)
                viewBinding.finalPrice.setTextColor(priceTextColor)
                viewBinding.finalPriceSuffix.setTextColor(priceTextColor)

                // The arrow needs both the flag and a callback; mutate keeps the tint from
                // changing other users of the same drawable.
                val rightDrawable = if (promotion.hasPromotionEntry && promotionEntryClick != null) {
                    DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.detail_arrow)!!.mutate())
                } else {
                    null
                }
                rightDrawable?.setTint(priceTextColor)
                viewBinding.finalPriceSuffix.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null)

                viewBinding.finalPriceBg.backgroundTintList = ColorStateList.valueOf(bgColor)
                viewBinding.finalPriceBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Uses a 4dp gap when any left price view shows and 0 when the left side is
                    // empty, so the badge then sits flush at the start.
                    marginStart = when {
                        viewBinding.price.isVisible -> 4.dpToPx()
                        viewBinding.counterPrice.isVisible -> 4.dpToPx()
                        else -> 0.dpToPx()
                    }
                }
                // Passing null removes a listener left by an earlier bind that had an arrow.
                viewBinding.finalPriceBg.setOnClickListener(
                    if (rightDrawable != null) {
                        View.OnClickListener { promotionEntryClick?.invoke() }
                    } else {
                        null
                    }
                )
            }
        }

        // Resets the width and clears the suffix's end constraint to undo any earlier overflow
        // fit, so this layout pass measures the natural width.
        updateLayoutParams {
            width = LayoutParams.WRAP_CONTENT
        }
        constraintSet.apply {
            clone(this@PromotionPricesView)
            clear(viewBinding.finalPriceSuffix.id, ConstraintSet.END)
            applyTo(this@PromotionPricesView)
        }
        // A new listener is added on each bind and removes itself on its first callback, so the
        // overflow check runs once per bind.
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                // For example, if the row is laid out 300px wide but the badge ends at 340px, the
                // row is fixed at 300px and the texts shrink.
                if (viewBinding.finalPriceBg.isVisible && viewBinding.finalPriceBg.right > width) {
                    updateLayoutParams {
                        width = this@PromotionPricesView.width
                    }

                    constraintSet.apply {
                        connect(
                            viewBinding.finalPriceSuffix.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        applyTo(this@PromotionPricesView)
                    }
                    viewBinding.price.fitTextWidth()
                    viewBinding.counterPrice.fitTextWidth()
                    viewBinding.finalPrice.fitTextWidth()
                }
            }
        })
    }

    /**
     * Resets a price view to its normal size. horizontalWeight is the length times the text size,
     * e.g. "199" gets 3 × textSize, so once fitTextWidth sets the width to 0, longer or larger
     * prices get more space.
     */
    private fun TextView.setPriceText(priceText: CharSequence?, normalTextSize: Int) {
        // Auto-size must be off first, because TextView ignores setTextSize while auto-size is
        // enabled.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        text = priceText
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize.toFloat())
        isVisible = !priceText.isNullOrEmpty()
        updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = LayoutParams.WRAP_CONTENT
            horizontalWeight = (priceText?.length ?: 0) * textSize
        }
    }

    /**
     * Enables uniform auto-size from 1px up to the current size in 1px steps, then sets the width
     * to 0 so the constraints choose the width and the text shrinks to fit it.
     */
    private fun TextView.fitTextWidth() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            1,
            textSize.toInt(),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = 0
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding = ViewGoodDetailPromotionPricesBinding.bind(this)
        viewBinding.pricePrefix.typeface = FontUtils.getRegularTypeface(context)
        viewBinding.price.typeface = FontUtils.getRegularTypeface(context)
        viewBinding.counterPrice.typeface = FontUtils.getBoldTypeface(context)
        // Assigning flags replaces all paint flags with strike-through and anti-aliasing.
        viewBinding.counterPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        viewBinding.finalPricePrefix.typeface = FontUtils.getRegularTypeface(context)
        viewBinding.finalPrice.typeface = FontUtils.getRegularTypeface(context)
        viewBinding.finalPriceSuffix.typeface = FontUtils.getRegularTypeface(context)
    }
}
