/*
 * Embeds PricesView in a Composable through a layout-backed wrapper that redraws it on a full
 * render and on actions 2 and 17. Also provides formatPrice, which shrinks the decimal part of a
 * price string.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.compose.runtime.Composable
import com.netease.yanxuan.R
import com.netease.yanxuan.module.goods.activity.CommodityInfoCallback
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.talnolor.module.goods.view.commidityinfo.wrappedViewFromLayout

@Composable
fun Prices(dataObserverRegistry: DataObservable) {
    wrappedViewFromLayout(dataObserverRegistry, R.layout.view_good_detail_prices, { view: PricesView ->
        object : BaseGooDetailModuleViewWrapper<PricesView>(view) {
            init {
                // Gives the pre-promotion view its count listener once, when the wrapper is
                // created.
                view.prePromotionView.statistics = CommodityInfoCallback.INSTANCE
            }

            override fun renderUi(model: DataModel) {
                view.render(model)
            }

            override fun update(model: DataModel, action: DataModel.Action) {
                // Other action types are ignored; 17 is posted by PrePromotionView when its
                // countdown ends.
                when (action.type) {
                    2,
                    17 -> {
                        view.render(model)
                    }
                }
            }
        }
    })
}

/**
 * Example: "199.90" becomes "199" at normal size followed by ".90" at 0.75 size; a string without
 * a dot is returned unchanged.
 */
fun String.formatPrice(): CharSequence {
    var priceContent: CharSequence = this
    val dotIndex = priceContent.indexOf(".")
    if (dotIndex != -1) {
        val priceBuilder = SpannableStringBuilder()
        priceBuilder.append(substring(0, dotIndex))
        // The start is the length before the append and the end is the length after it, because
        // arguments are evaluated left to right, so the span covers exactly the dot and the digits
        // after it.
        priceBuilder.setSpan(
            RelativeSizeSpan(0.75f),
            priceBuilder.length,
            priceBuilder.append(substring(dotIndex)).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceContent = SpannedString(priceBuilder)
    }
    return priceContent
}
