/*
 * Lays out a promotion price row: a main price with prefix and suffix, a struck-through original
 * price, and a final price on a tinted background. Two ConstraintSets are captured at inflation,
 * one from the current children and one from a compact layout resource, and every visibility
 * change is written into both so either can be applied later. bindPromotion fills the texts,
 * applies the base set, then after the next layout switches to the compact set if the final price
 * background runs past the view's width. Text sizes start at a fixed maximum, and auto-sizing is
 * turned on only after each text view's next layout.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodsDetailBigPromotionPricesBinding
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2

/**
 * Description: 大促价格试图
 */
class PromotionPricesView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private lateinit var viewBinding: ViewGoodsDetailBigPromotionPricesBinding
    /**
     * Inflated constraints, reapplied at the start of every bind so an earlier switch to the
     * compact set is undone.
     */
    private val baseSet = ConstraintSet()
    /**
     * Compact constraints; setAutoSizeText sets the horizontal weight of each text in this set.
     */
    private val compactSet = ConstraintSet()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor the binding and both sets stay unset, and bindPromotion relies on
        // all three.
        if (isInEditMode) return

        viewBinding = ViewGoodsDetailBigPromotionPricesBinding.bind(this)
        // Assignment replaces every paint flag, leaving only strike-through and anti-aliasing.
        viewBinding.originalPrice.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        baseSet.clone(this)
        compactSet.clone(this.context, R.layout.view_goods_detail_big_promotion_prices_compact)
    }

    fun bindPromotion(
        promotion: BigPromotionInfoVOV2,
        textColor: Int,
        backgroundColor: Int
    ) {
        // A missing prefix still yields "¥", so this view is shown unless the base prices are
        // hidden below; prefix "X" gives "X¥".
        setTextAndVisibility(viewBinding.pricePrefix, "${promotion.price?.prefix ?: ""}¥")
        setAutoSizeTextAndVisibility(
            viewBinding.price,
            promotion.price?.price,
            resources.getDimensionPixelSize(R.dimen.size_24dp)
        )
        setTextAndVisibility(viewBinding.priceSuffix, promotion.price?.suffix)

        // A null original price leaves the view hidden; 99 becomes "¥99".
        setAutoSizeTextAndVisibility(
            viewBinding.originalPrice,
            promotion.originalPrice?.let { "¥$it" },
            resources.getDimensionPixelSize(R.dimen.size_12dp),
        )

        val finalPrice = promotion.finalPrice
        // The four final price views are shown or hidden together, and only a non-null price shows
        // them.
        if (finalPrice?.price == null) {
            setVisible(viewBinding.finalPricePrefix, false)
            setVisible(viewBinding.finalPrice, false)
            setVisible(viewBinding.finalPriceSuffix, false)
            setVisible(viewBinding.finalPriceBg, false)
        } else {
            setVisible(viewBinding.finalPricePrefix, true)
            setVisible(viewBinding.finalPrice, true)
            setVisible(viewBinding.finalPriceSuffix, true)
            setVisible(viewBinding.finalPriceBg, true)

            // Arguments are evaluated left to right, so the span starts after the prefix and ends
            // after "¥"; prefix "AB" gives the range 2 to 3, bolding only "¥".
            viewBinding.finalPricePrefix.text = SpannedString(SpannableStringBuilder().apply {
                append(finalPrice.prefix ?: "")
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    length,
                    append("¥").length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })

            setAutoSizeText(
                viewBinding.finalPrice,
                finalPrice.price,
                resources.getDimensionPixelSize(R.dimen.size_20dp)
            )
            viewBinding.finalPriceSuffix.text = finalPrice.suffix

            // 设置颜色
            viewBinding.finalPricePrefix.setTextColor(textColor)
            viewBinding.finalPrice.setTextColor(textColor)
            viewBinding.finalPriceSuffix.setTextColor(textColor)
            viewBinding.finalPriceBg.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }

        // Base prices are hidden only for status 1 with a final price; otherwise they keep the
        // visibility set earlier in this call.
        val hideBasePrices = promotion.status == 1 &&
                finalPrice?.price != null
        if (hideBasePrices) {
            setVisible(viewBinding.pricePrefix, false)
            setVisible(viewBinding.price, false)
            setVisible(viewBinding.priceSuffix, false)
            setVisible(viewBinding.originalPrice, false)
        }

        // Margin is 0 when the final price leads the row, else 4dp. It is set again after each
        // applyTo because applyTo rewrites layout params, margins included, from the set.
        fun applyStartMargin() {
            viewBinding.finalPricePrefix.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = when (hideBasePrices) {
                    true -> 0
                    else -> context.resources.getDimensionPixelSize(R.dimen.size_4dp)
                }
            }
        }

        // Starting from the base set makes each bind independent of whether the previous one fell
        // back to compact.
        baseSet.applyTo(this)
        applyStartMargin()

        // One-shot check: the listener removes itself on its first call, and each bind adds a new
        // one.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                this@PromotionPricesView.removeOnLayoutChangeListener(this)
                if (viewBinding.finalPriceBg.right > this@PromotionPricesView.width) {
                    // 失败了，走缩小
                    compactSet.applyTo(this@PromotionPricesView)
                    applyStartMargin()
                }
            }
        })
    }

    /**
     * Null or empty text hides the view.
     */
    private fun setTextAndVisibility(textView: TextView, text: CharSequence?) {
        textView.text = text
        setVisible(textView, !text.isNullOrEmpty())
    }

    private fun setAutoSizeTextAndVisibility(
        textView: TextView,
        text: CharSequence?,
        maxSize: Int
    ) {
        setAutoSizeText(textView, text, maxSize)
        setVisible(textView, !text.isNullOrEmpty())
    }

    /**
     * Writing the visibility into both sets keeps a later applyTo from restoring the visibility
     * captured at inflation.
     */
    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        baseSet.setVisibility(view.id, view.visibility)
        compactSet.setVisibility(view.id, view.visibility)
    }

    /**
     * Auto-size is switched off first because TextView ignores setTextSize while it is on, so the
     * text starts at maxTextSize.
     */
    private fun setAutoSizeText(textView: TextView, text: CharSequence?, maxTextSize: Int) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize.toFloat())
        // The listener turns auto-size back on after layout, so the text shrinks only when it does
        // not fit.
        textView.addOnLayoutChangeListener(
            AutoSizeLayoutListener(
                textView,
                maxTextSize
            )
        )
        // Weight is size times character count, e.g. 60px and "1999" give 240f and null text gives
        // 0, so longer, larger prices get more width in the compact layout.
        compactSet.setHorizontalWeight(textView.id, (maxTextSize * (text?.length ?: 0)).toFloat())
    }

    /**
     * On its first layout callback it detaches itself and enables uniform auto-size from 1px up to
     * maxTextSize in 1px steps.
     */
    private class AutoSizeLayoutListener(
        private val view: TextView,
        private val maxTextSize: Int,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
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
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                view,
                1,
                maxTextSize,
                1,
                TypedValue.COMPLEX_UNIT_PX,
            )
        }
    }
}
