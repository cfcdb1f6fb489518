/*
 * Binds one red-envelope cell in the priority-card detention dialog. The cell has a fixed size,
 * shows the formatted total and the condition, and the first position gets a distinct style for
 * its condition label. The typed refresh does the work, and the framework's refresh calls it only
 * when data is present. The binding comes from inflate, which must run before either refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogPriorityCardDetentionDialogRedEnvelopeItemBinding
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVOWrapper
import app.util.NumberUtil
import app.util.ResourceUtil
import util.ScreenUtils2
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = PriorityCardRedEnvelopeItemViewHolder.Params::class)
class PriorityCardRedEnvelopeItemViewHolder(view: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<EconomicalCardRedEnvelopeVOWrapper?>(view, context, recyclerView) {
    lateinit var binding: DialogPriorityCardDetentionDialogRedEnvelopeItemBinding
    /**
     * The width is worked out once per holder so that three cells share the screen after 90dp is
     * taken off. For example, a 1080px screen at 3x density gives (1080 − 270) / 3 = 270px, and
     * integer division drops any remainder.
     */
    var itemWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp)) / 3

    /**
     * A null item or null data skips the bind, so the holder keeps whatever it showed before.
     */
    override fun refresh(itemModel: ItemModel<EconomicalCardRedEnvelopeVOWrapper?>?) {
        itemModel?.dataModel?.apply {
            refresh(this)
        }
    }

    fun refresh(item: EconomicalCardRedEnvelopeVOWrapper) {
        // The layout params are replaced on every bind, which overrides the size from the layout
        // file with itemWidth × 90dp.
        binding.root.layoutParams = RecyclerView.LayoutParams(itemWidth, ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp))
        // The total is formatted to one decimal place, and a null redEnvelopeVO passes null to the
        // formatter.
        binding.totalPrice.text = NumberUtil.formatDouble(item.redEnvelopeVO?.totalPrice, 1)
        binding.condition.text = item.redEnvelopeVO?.condition
        // Both branches set the background and the text color, so a reused holder never keeps the
        // first item's style.
        if (item.position == 0) {
            binding.condition.background = ResourceUtil.getDrawable2(R.drawable.shape_bg_white_round_rectangle)
            binding.condition.setTextColor(ResourceUtil.getColor2(R.color.priority_card_detention_dialog_re_condition_color))
        } else {
            binding.condition.background = null
            binding.condition.setTextColor(ResourceUtil.getColor2(R.color.white))
        }
    }


    override fun inflate() {
        binding = DialogPriorityCardDetentionDialogRedEnvelopeItemBinding.bind(itemView)
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.dialog_priority_card_detention_dialog_red_envelope_item
        }
    }
}
