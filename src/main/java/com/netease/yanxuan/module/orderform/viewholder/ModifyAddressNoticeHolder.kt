/*
 * Binds a notice string into a sticky row. refresh copies the item's text into the content view,
 * and drawSticky renders the whole item view into a Bitmap for the sticky header.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemModifyAddressNoticeBinding

@ViewHolderParams(params = ModifyAddressNoticeHolder.Params::class)
class ModifyAddressNoticeHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TStickyRecycleViewHolder<String?>(itemView, context, recyclerView) {

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_modify_address_notice
        }
    }

    lateinit var binding: ItemModifyAddressNoticeBinding

    override fun inflate() {
        binding = ItemModifyAddressNoticeBinding.bind(itemView)
    }

    override fun refresh(c: ItemModel<String?>?) {
        // A null item or null text returns before touching the view, so a recycled row keeps its
        // previous text.
        var txt = c?.dataModel ?: return
        binding.content.text = txt
    }

    override fun drawSticky(c: ItemModel<String?>?): Bitmap {
        return drawViewToBitmap(view, 1)
    }

}
