/*
 * Binds an order's SKU row onto the shared goods layout. It shows the order time when there is
 * one, picks display strings for the actual and original price, hands them to refreshItem, then
 * shows the quantity and wires the send button to the listener.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.show
import com.netease.talnolor.neimodel.AbundantOrderSkuVO
import text.StringUtils2
import goods.GoodsSkuUtil
import app.util.NumberUtil
import app.util.ResourceUtil

@ViewHolderParams(params = BaseGoodsViewHolder.Params::class)
class OrderGoodsViewHolder : BaseGoodsViewHolder<AbundantOrderSkuVO> {
    constructor(view: View, context: Context, recyclerView: RecyclerView) : super(view, context, recyclerView)

    override fun refresh(item: ItemModel<AbundantOrderSkuVO>?) {
        // The time row is shown only when the order has a time; the formatted time fills the
        // consult-time template.
        item?.dataModel?.orderTime?.run {
            binding.orderTime.show()
            binding.orderTime.text = ResourceUtil.getFormattedString(
                R.string.qiyu_goods_consult_time,
                StringUtils2.formatTime("yyyy.MM.dd HH:mm:ss", this)
            )
        }

        // Without an order SKU, nothing below is bound.
        val orderSkuVo = item?.dataModel?.orderSku ?: return
        // A display price from the data wins; otherwise the numeric actual price is formatted
        // without a currency sign, because refreshItem draws its own.
        val price = if (orderSkuVo.showActualPrice.isNullOrEmpty().not()) {
            orderSkuVo.showActualPrice
        } else {
            ResourceUtil.getFormattedString(
                R.string.chinese_money_formatter_without_symbol,
                orderSkuVo.actualPrice
            )
        }
        // The original price appears only when it differs. A display string is used if present;
        // otherwise the retail price is formatted with its sign when it is not equal to the actual
        // price; otherwise it is empty, so equal prices show no strikethrough.
        val originPrice = if (orderSkuVo.showRetailPrice.isNullOrEmpty().not()) {
            orderSkuVo.showRetailPrice
        } else if (!NumberUtil.doubleEquals(orderSkuVo.retailPrice, orderSkuVo.actualPrice)) {
            ResourceUtil.getFormattedString(R.string.chinese_money_formatter, orderSkuVo.retailPrice)
        } else {
            ""
        }
        refreshItem(
            orderSkuVo.picUrl,
            orderSkuVo.name,
            GoodsSkuUtil.joinWithSemicolon(orderSkuVo.specValueList),
            price,
            originPrice
        )
        binding.skuCount.show()
        binding.skuCount.text = ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, orderSkuVo.count)

        binding.skuSend.setOnClickListener { listener.onEventNotify("onClick", it, adapterPosition, 212, orderSkuVo) }
    }

}
