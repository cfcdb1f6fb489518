/*
 * Lays out a goods-list price row: the displayed price with its prefix and suffix, plus a
 * struck-through counter price. bindPrices fills the texts from a PriceVO, then waits for the
 * counter price's first layout to check whether all four texts fit the row's width. If they
 * overflow at 12dp, the counter price is tried at 9dp and hidden if it still overflows.
 * onFinishInflate must run before bindPrices, because it creates the binding, sets the typefaces
 * and sets the strike-through flag.
 */
package com.netease.yanxuan.module.commoditylist

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.util.ResourceUtil
import font.FontUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodListPricesBinding
import com.netease.talnolor.httptask.goods.PriceVO
import com.netease.yanxuan.module.goods.view.commidityinfo.formatPrice

class ListPricesView : FrameLayout {
    /**
     * Set in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewGoodListPricesBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A given sizePx is written into the view's own paint, so that size stays on the paint after
     * measuring.
     */
    private fun TextView.measurePriceWidth(sizePx: Float? = null): Float {
        sizePx?.let { paint.textSize = it }
        return paint.measureText(text.toString())
    }

    // 划线价按 sizePx 计算时，各价格文字总宽度是否超出容器宽度
    private fun isOverflowing(sizePx: Float): Boolean {
        // The comparison is strict: texts whose total exactly equals the width count as fitting.
        return binding.root.width <
                binding.basicPrice.measurePriceWidth() +
                binding.basicPricePrefix.measurePriceWidth() +
                binding.finalPriceSuffix.measurePriceWidth() +
                binding.counterPrice.measurePriceWidth(sizePx)
    }

    fun bindPrices(priceVO: PriceVO) {
        val finalPrice = priceVO.finalPrice
        binding.basicPricePrefix.text = "${finalPrice?.prefix ?: ""}${resources.getString(R.string.qda_goods_price_symbol)}"
        // When finalPrice is present its price replaces basicPrice entirely, and its prefix and
        // suffix surround the number.
        binding.basicPrice.text = (if (finalPrice == null) priceVO.basicPrice else finalPrice.price)?.formatPrice()
        binding.finalPriceSuffix.text = finalPrice?.suffix
        val counterPrice = priceVO.counterPrice
        binding.counterPrice.visibility = if (counterPrice.isNullOrBlank()) View.GONE else View.VISIBLE
        // The size is reset to 12dp on each bind, so a reused view that was shrunk to 9dp starts
        // again from full size.
        binding.counterPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.size_12dp).toFloat())
        binding.counterPrice.text = ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, counterPrice)
        // 在 Layout 完成后计算是否溢出，只处理第一次布局
        binding.counterPrice.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself first makes the check run only once per listener, and each
                // bindPrices call adds a fresh listener.
                view.removeOnLayoutChangeListener(this)
                if (binding.counterPrice.isVisible) {
                    // Example: a 200px row with the other texts at 180px and the counter at 30px
                    // overflows at 12dp. If the counter then measures 18px at 9dp, the total is
                    // 198px, which fits, so the counter shrinks instead of hiding.
                    if (isOverflowing(resources.getDimensionPixelSize(R.dimen.size_12dp).toFloat())) {
                        if (isOverflowing(resources.getDimensionPixelSize(R.dimen.size_9dp).toFloat())) {
                            binding.counterPrice.visibility = View.GONE
                        } else {
                            binding.counterPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.size_9dp).toFloat())
                        }
                    }
                }
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodListPricesBinding.bind(this)
        binding.basicPricePrefix.typeface = FontUtils.getTypeface(context)
        binding.basicPrice.typeface = FontUtils.getTypeface(context)
        binding.finalPriceSuffix.typeface = FontUtils.getTypeface(context)
        binding.counterPrice.typeface = FontUtils.getNumberTypeface(binding.counterPrice.context)
        // Assigning flags replaces every existing paint flag with just strike-through and
        // anti-aliasing.
        binding.counterPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }
}
