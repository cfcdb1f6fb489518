/*
 * Shows the can't-find-order hint row. refresh passes its text view, the item's Int value, the
 * adapter position and the listener to OrderLoginHint.bindLoginHint.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import app.order.OrderLoginHint

@ViewHolderParams(params = OrderNotFindViewHolder.Params::class)
class OrderNotFindViewHolder : TRecycleViewHolder<Int?> {

    constructor(itemView: View, context: Context, recyclerView: RecyclerView) : super(itemView, context, recyclerView)

    private var tvOrderCannotFind: TextView? = null

    public override fun inflate() {
        tvOrderCannotFind = itemView.findViewById(R.id.tv_order_cannot_find)
    }

    override fun refresh(c: ItemModel<Int?>?) {
        // Nothing is bound if inflate found no view, or if the item or its Int is null, so a
        // recycled row keeps what it last showed.
        tvOrderCannotFind?.let { view ->
            c?.dataModel?.let {
                OrderLoginHint.bindLoginHint(view, it, bindingAdapterPosition, listener)
            }
        }
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_not_find_layout
        }
    }

}
