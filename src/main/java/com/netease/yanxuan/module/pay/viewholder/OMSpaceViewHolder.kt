/*
 * Draws an empty spacer in the red-envelope list. Its size comes from the Int data model and its
 * direction from the item's orientation. Horizontal spacers set only the width, and vertical ones
 * fill the width and set the height. inflate binds the view binding, so it must come before
 * refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding
import com.netease.yanxuan.module.pay.viewholder.item.OMSpaceHolderItem
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = OMSpaceViewHolder.Params::class)
class OMSpaceViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<Int>(itemView, context, recyclerView) {

    lateinit var binding: ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding

    override fun refresh(itemModel: ItemModel<Int>?) {
        val item = itemModel as OMSpaceHolderItem
        // An orientation other than HORIZONTAL or VERTICAL matches neither branch, leaving the
        // layout params from the previous bind.
        when {
            item.orientation == LinearLayoutManager.HORIZONTAL -> {
                // For OMSpaceHolderItem(size_10dp in pixels), the container becomes that many
                // pixels wide. The height is left as the layout defines it.
                val wh = itemModel.dataModel.toInt()
                binding.specContainer.layoutParams.width = wh
            }
            item.orientation == LinearLayoutManager.VERTICAL -> {
                val wh = itemModel.dataModel.toInt()
                // A vertical spacer stretches across the parent, and the data value becomes its
                // height.
                binding.specContainer.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                binding.specContainer.layoutParams.height = wh
            }
        }
        // The layout params are changed on the existing params object rather than set anew, and
        // the view is then asked to redraw.
        itemView.invalidate()
    }

    override fun inflate() {
        binding = ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding.bind(itemView)
    }

    /**
     * Supplies the spacer layout resource that the ViewHolderParams annotation points to.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_commodities_save_money_month_card_red_envelope_space_item
        }
    }
}
