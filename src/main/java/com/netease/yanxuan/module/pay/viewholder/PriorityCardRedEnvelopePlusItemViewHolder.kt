/*
 * Binds the spacer cell drawn between red envelopes in the priority-card detention dialog. It
 * shows no data and only sets its own size for items of type 1. The binding is set in inflate and
 * must exist before refresh runs. The framework's refresh passes on only non-null data models.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVOWrapper
import app.util.ResourceUtil
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = PriorityCardRedEnvelopePlusItemViewHolder.Params::class)
class PriorityCardRedEnvelopePlusItemViewHolder(view: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<EconomicalCardRedEnvelopeVOWrapper?>(view, context, recyclerView) {
    lateinit var binding: DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding
    override fun refresh(itemModel: ItemModel<EconomicalCardRedEnvelopeVOWrapper?>?) {
        itemModel?.dataModel?.apply {
            refresh(this)
        }
    }

    fun refresh(item: EconomicalCardRedEnvelopeVOWrapper) {
        // 切高度
        if (item.type == 1) {
            // For type 1, the cell becomes 25dp wide by 90dp tall, the same height as the envelope
            // cells. Any other type leaves the current layout params untouched.
            binding.root.layoutParams = RecyclerView.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.size_25dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp))
        }
    }

    override fun inflate() {
        binding = DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding.bind(itemView)
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.dialog_priority_card_detention_dialog_red_envelope_plus_item
        }
    }
}
