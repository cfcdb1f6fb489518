/*
 * Shows the new-address header row. refresh casts the item to
 * ModifyAddressCreateNewViewHolderItem, forwards taps on newAddress to the holder's listener as an
 * "onClick" event with the current adapter position, and picks the container's corner rounding
 * from the item's isNewAddressEmpty flag.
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
import com.netease.yanxuan.databinding.ItemNewUserAddressCreateNewBinding
import app.util.ResourceUtil
import app.home.widget.RoundRectDrawable

@ViewHolderParams(params = ModifyAddressCreateNewViewHolder.Params::class)
class ModifyAddressCreateNewViewHolder : TRecycleViewHolder<Any> {

    constructor(itemView: View, context: Context, rv: RecyclerView) : super(itemView, context, rv)

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_new_user_address_create_new
        }
    }

    lateinit var binding: ItemNewUserAddressCreateNewBinding

    override fun inflate() {
        binding = ItemNewUserAddressCreateNewBinding.bind(itemView)
    }

    override fun refresh(vo: ItemModel<Any>?) {
        // The cast requires a ModifyAddressCreateNewViewHolderItem; refresh cannot handle other
        // item types or null.
        val dataVO = vo as ModifyAddressCreateNewViewHolderItem
        val radius = ResourceUtil.getDimension(R.dimen.size_8dp)
        binding.newAddress.setOnClickListener {
            // With no listener the tap is ignored. The listener is read when the tap happens, so
            // one attached after binding still receives it.
            val listener = listener ?: return@setOnClickListener
            listener.onEventNotify("onClick", it, bindingAdapterPosition)
        }

        // When the flag is true, all four radius arguments get size_8dp; otherwise only the first
        // two do and the last two are 0.
        if (dataVO.isNewAddressEmpty) {
            binding.headerContainer.background = RoundRectDrawable(radius, radius, radius, radius)
        } else {
            binding.headerContainer.background = RoundRectDrawable(radius, radius, 0f, 0f)
        }
    }
}
