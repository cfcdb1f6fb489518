/*
 * Fills the full-refund promotion block on the payment-complete list from the model's full-refund
 * section. refresh sets the three texts. It points the button at the section's scheme and sends a
 * click event. It sends an exposure event once per data model. Because binding is lateinit and is
 * assigned only in inflate, inflate must run before refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemPayCompleteFullRefundModuleItemBinding
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel
import router.SchemeRouter
import app.tracking3.OrderTracker
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = PayCompleteFullRefundModuleViewHolder.Params::class)
class PayCompleteFullRefundModuleViewHolder(view: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<PayCompleteModel?>(view, context, recyclerView) {

    override fun refresh(itemModel: ItemModel<PayCompleteModel?>?) {
        itemModel?.dataModel?.payCompleteProFullRefundVO?.let {
            binding.desc.text = it.fullRefundContentDesc
            binding.btn.text = it.fullRefundBtnDesc
            binding.lotteryDesc.text = it.lotteryDesc

            // The same type goes to both the click event and the exposure event. For example, a
            // non-empty lotteryDesc gives 1, and an empty or null one gives 2.
            val type = if (!TextUtils.isEmpty(it.lotteryDesc)) 1 else 2
            // Holders are reused, so this clears the listener from the last bind. Without it, an
            // item with a null schemeUrl would keep routing to the previous item's scheme.
            binding.btn.setOnClickListener(null)
            it.schemeUrl?.let { scheme ->
                binding.btn.setOnClickListener { _ ->
                    SchemeRouter.route(context, scheme)
                    OrderTracker.clickQuanEfanBanner(type, it.fullRefundContentDesc)
                }
            }
            // The hasShown flag sits on the data model, not on the holder. Binding the same item
            // again after a scroll therefore does not log a second exposure.
            if (!it.hasShown) {
                OrderTracker.showOrderResultMiandanBanner(type, it.fullRefundBtnDesc)
                it.hasShown = true
            }
        }
    }

    lateinit var binding: ItemPayCompleteFullRefundModuleItemBinding
    override fun inflate() {
        binding = ItemPayCompleteFullRefundModuleItemBinding.bind(itemView)
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_pay_complete_full_refund_module_item
        }
    }
}
