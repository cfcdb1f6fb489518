/*
 * Shows the free-try banner row. Params gives the layout, and refresh finds the
 * SpmcFreeTryBannerView inside the item view, sets its check callback and binds the banner data.
 * inflate does nothing, so the view lookup runs again on every refresh.
 */
package com.netease.yanxuan.module.pay.viewholder.patientinfo

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.SpmcFreeTryBannerVO
import com.netease.yanxuan.module.pay.view.SpmcFreeTryBannerView

@ViewHolderParams(params = SpmcFreeTryViewHolder.Params::class)
class SpmcFreeTryViewHolder(view: View, context: Context, recyclerView: RecyclerView) :
    TRecycleViewHolder<SpmcFreeTryBannerVO>(view, context, recyclerView) {

    override fun refresh(item: ItemModel<SpmcFreeTryBannerVO>) {
        val spmcFreeTryBannerView = view.findViewById<SpmcFreeTryBannerView>(R.id.spmc_free_try)
        // The callback is set again on each refresh. It sends the banner view and the holder's
        // current adapter position, and nothing is sent when no listener is set.
        spmcFreeTryBannerView.setCheckListener {
            listener?.onEventNotify("KEY_CHECK_SPMC_FREE_TRY_", spmcFreeTryBannerView, bindingAdapterPosition)
        }
        spmcFreeTryBannerView.bind(item.dataModel)
    }

    override fun inflate() {

    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_spmc_virtual_info
        }
    }

}
