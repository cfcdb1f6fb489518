/*
 * Shows one saved shipping address as a checkable row. refresh casts the item to
 * ModifyAddressNewAddressViewHolderItem, sets the container background by whether the row is last,
 * fills the name, phone and address, and wires taps. The checked state lives in the model's
 * localChecked flag rather than in the holder, so a recycled holder redraws from the model. Each
 * tap flips that flag and reports it to listener as an onCheckedChanged event.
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
import com.netease.yanxuan.databinding.ItemNewUserAddressBinding
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.pay.viewholder.toDisplayString
import app.util.ResourceUtil
import app.home.widget.RoundRectDrawable

@ViewHolderParams(params = ModifyAddressNewAddressViewHolder.Params::class)
class ModifyAddressNewAddressViewHolder(itemView: View, context: Context, rv: RecyclerView) : TRecycleViewHolder<ShipAddressVO?>(itemView, context, rv) {

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_new_user_address
        }
    }

    lateinit var binding: ItemNewUserAddressBinding

    override fun inflate() {
        binding = ItemNewUserAddressBinding.bind(itemView)
    }

    override fun refresh(c: ItemModel<ShipAddressVO?>?) {
        // Any other ItemModel class throws ClassCastException here, so the adapter must pair this
        // holder only with ModifyAddressNewAddressViewHolderItem.
        val cCasted = c as ModifyAddressNewAddressViewHolderItem
        val holder = this
        val CORNER_SIZE = ResourceUtil.getDimension(R.dimen.size_8dp)
        // Only the last row passes CORNER_SIZE as the last two drawable arguments. Every other row
        // gets all zeros, and a background is set in both branches, so a recycled view never keeps
        // the previous row's shape.
        if (cCasted.isLast) {
            binding?.addressContainer?.background = RoundRectDrawable(0f, 0f, CORNER_SIZE, CORNER_SIZE)
        } else {
            binding?.addressContainer?.background = RoundRectDrawable(0f, 0f, 0f, 0f)
        }
        val model = cCasted.model

        //用户信息
        binding?.name?.text = model?.name
        binding?.phone?.text = model?.mobile
        binding?.address?.text = model?.toDisplayString("")
        binding?.checkbox?.isChecked = model != null && model.localChecked
        binding?.checkboxContainer?.isClickable = true
        // The container and the checkbox each flip localChecked once per tap, then report the new
        // value with the checkbox view, the adapter position and the item's own index.
        binding?.checkboxContainer?.setOnClickListener(View.OnClickListener {
            model.localChecked = !model.localChecked
            listener?.onEventNotify("onCheckedChanged", binding!!.checkbox, holder.bindingAdapterPosition, cCasted.index, model.localChecked)
        })
        binding?.checkbox?.setOnClickListener(View.OnClickListener {
            model.localChecked = !model.localChecked
            listener?.onEventNotify("onCheckedChanged", binding!!.checkbox, holder.bindingAdapterPosition, cCasted.index, model.localChecked)
        })
    }

}
