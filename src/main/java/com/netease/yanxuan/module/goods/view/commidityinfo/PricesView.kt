/*
 * Shows the basic price with its optional suffix and a struck-through counter price, then hands
 * the same model to the nested PrePromotionView. Values come from the selected SKU when one
 * exists, otherwise from the goods detail.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import font.FontUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodDetailPricesBinding
import com.netease.yanxuan.module.goods.model.DataModel
import app.util.ResourceUtil

class PricesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewGoodDetailPricesBinding
    lateinit var prePromotionView: PrePromotionView

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodDetailPricesBinding.bind(this@PricesView)
        binding.basicPricePrefix.typeface = FontUtils.getTypeface(context)
        binding.basicPrice.typeface = FontUtils.getTypeface(context)
        binding.counterPrice.typeface = FontUtils.getCounterTypeface(context)
        binding.counterPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Exposed so Prices can attach the statistics listener to the nested view.
        prePromotionView = binding.prePromotion.root
    }

    fun render(model: DataModel) {
        val selectSkuVO = model.selectSku
        val detailVO = model.detailModel!!

        // The SKU's showPrice flag overrides the goods flag whenever a SKU is selected.
        val showPrice = if (selectSkuVO != null) selectSkuVO.showPrice else detailVO.showPrice
        visibility = if (!showPrice) {
            GONE
        } else {
            VISIBLE
        }
        // When hidden, the method returns before the pre-promotion view is updated, so its stored
        // model and timer are left as they were.
        if (visibility == GONE) {
            return
        }

        val priceVO = if (selectSkuVO != null) selectSkuVO.price else detailVO.price
        binding.basicPrice.text = priceVO?.basicPrice?.formatPrice()
        binding.basicPriceSuffix.text = priceVO?.suffix
        binding.basicPriceSuffix.visibility = if (!priceVO?.suffix.isNullOrBlank()) {
            VISIBLE
        } else {
            GONE
        }
        val counterPrice = priceVO?.counterPrice

        binding.counterPrice.visibility = if (!counterPrice.isNullOrBlank()) {
            VISIBLE
        } else {
            GONE
        }

        // The text is set even when counterPrice is blank and the view is gone.
        binding.counterPrice.text = ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, counterPrice)

        // Runs after the prices so the pre-promotion strip sees the same SKU choice.
        prePromotionView.updateModel(model)
    }
}
