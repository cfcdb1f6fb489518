/*
 * Shows one purchased item's picture as a 48dp square watermarked image and reports taps on it to
 * the list's listener. The click handler is attached once in inflate. Each bind updates dataModel,
 * which the handler reads when it fires. The binding and size are set by property initializers,
 * not by inflate.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemPurchaseItemListBinding
import com.netease.yanxuan.httptask.orderform.PurchaseListItemVO
import app.util.ResourceUtil
import imageloader.ImageLoadHelper
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = PurchaseListItemViewHolder.Params::class)
class PurchaseListItemViewHolder(view: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<PurchaseListItemVO?>(view, context, recyclerView) {
    /**
     * This holds the most recently bound item, so a tap reports the current item and not the one
     * present when inflate attached the listener.
     */
    var dataModel: PurchaseListItemVO? = null

    override fun refresh(itemModel: ItemModel<PurchaseListItemVO?>?) {
        // The field is assigned even when the data is null, so after a null bind a tap reports
        // null.
        dataModel = itemModel?.dataModel
        dataModel?.let { refresh(it) }
    }

    fun refresh(item: PurchaseListItemVO) {
        dataModel = item
        binding.img.apply {
            // The same size is passed for width and height, which requests a square image of 48dp.
            ImageLoadHelper.loadWatermarkImage(item.picUrl, binding.img, size, size)
        }
    }

    val binding: ItemPurchaseItemListBinding = ItemPurchaseItemListBinding.bind(this.view)
    val size: Int = ResourceUtil.getDimensionPixelSize2(R.dimen.size_48dp)

    override fun inflate() {
        binding.img.setOnClickListener {
            // The event name is always "onClick" and the position is always 0. If no listener is
            // set, the tap does nothing.
            listener?.onEventNotify("onClick", binding.img, 0, dataModel)
        }
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_purchase_item_list
        }
    }
}
