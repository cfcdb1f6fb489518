/*
 * Binds a CategoryItemVO onto the shared goods layout and forwards send-button clicks, with the
 * item, to the listener if one is set.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryItemVO
import app.util.ResourceUtil

@ViewHolderParams(params = BaseGoodsViewHolder.Params::class)
class ViewedAndShoppingCartAndCollectGoodsViewHolder : BaseGoodsViewHolder<CategoryItemVO> {
    constructor(view: View, context: Context, recyclerView: RecyclerView) : super(view, context, recyclerView)

    override fun refresh(item: ItemModel<CategoryItemVO>?) {
        // Items without data are skipped. The retail price is formatted without a currency sign
        // because refreshItem draws it, and the original price is empty, so no strikethrough
        // appears.
        val vo = item?.dataModel ?: return
        refreshItem(
            vo.primaryPicUrl,
            vo.name,
            vo.simpleDesc,
            ResourceUtil.getFormattedString(
                R.string.chinese_money_formatter_without_symbol,
                vo.primaryRetailPrice
            ),
            ""
        )
        binding.skuSend.setOnClickListener { listener?.onEventNotify("onClick", it, adapterPosition, 223, vo) }
    }

}
