/*
 * Shows a tip string at the bottom of the address-modification list: inflate binds the layout
 * once, and refresh writes the model's string into tipContent.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemModifyAddressBottomTipBinding

@ViewHolderParams(params = ModifyAddressBottomTipViewHolder.Params::class)
class ModifyAddressBottomTipViewHolder : TRecycleViewHolder<String> {

    constructor(itemView: View, context: Context, rv: RecyclerView) : super(itemView, context, rv)

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_modify_address_bottom_tip
        }
    }

    lateinit var binding: ItemModifyAddressBottomTipBinding

    override fun inflate() {
        binding = ItemModifyAddressBottomTipBinding.bind(itemView)
    }

    override fun refresh(vo: ItemModel<String>?) {
        // A null model or null data returns early, so a recycled row keeps its earlier text.
        val content = vo?.dataModel ?: return
        binding.tipContent.text = content
    }
}
