/*
 * Shows an order's current delivery address as read-only text. inflate binds the layout, and
 * refresh copies the name, mobile and full address from the item into three text views. Unlike the
 * new-address rows, it sets no click listeners and keeps no state.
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
import com.netease.yanxuan.databinding.ItemOrderOldAddressBinding
import com.netease.talnolor.httptask.orderform.OrderAddressVO

@ViewHolderParams(params = ModifyAddressOldAddressViewHolder.Params::class)
class ModifyAddressOldAddressViewHolder(itemView: View, context: Context, rv: RecyclerView) : TRecycleViewHolder<OrderAddressVO?>(itemView, context, rv) {

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_old_address
        }
    }

    lateinit var binding: ItemOrderOldAddressBinding

    public override fun inflate() {
        binding = ItemOrderOldAddressBinding.bind(itemView)
    }

    public override fun refresh(c: ItemModel<OrderAddressVO?>?) {
        // Reads the address straight from ModifyAddressOldAddressViewHolderItem rather than
        // through dataModel. Any other item class throws ClassCastException.
        val cCasted = c as ModifyAddressOldAddressViewHolderItem
        val orderAddressVO = cCasted.orderAddressVO
        binding.name.text = orderAddressVO.name
        binding.phone.text = orderAddressVO.mobile
        binding.address.text = orderAddressVO.fullAddress
    }

}
