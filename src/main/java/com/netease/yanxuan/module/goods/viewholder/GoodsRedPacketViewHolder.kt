/*
 * Binds one red-packet row of the goods detail coupon list and handles tapping its get button. The
 * click listener is set once in init and reads whichever packet bind stored last. The tap sends an
 * activation request with a loading dialog shown on the hosting activity. On success it flags the
 * packet as received and asks the parent RecyclerView to rebind the row. bind then hides the
 * button and shows the received mark according to that flag.
 */
package com.netease.yanxuan.module.goods.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coupon.RedPacketActivateRequest
import app.dialog.LoadingUtil
import app.network.ErrorHandler
import app.track.TrackEvents
import app.util.ToastUtils
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.Parent
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemCouponListRedPacketBinding
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel
import com.netease.talnolor.httptask.coupon.UserRedPacketVO
import pm.PriceTextFormatter

class GoodsRedPacketViewHolder @ViewHolderInject constructor(
        @Inflate(R.layout.item_coupon_list_red_packet) itemView: View,
        @Parent parent: ViewGroup,
        private val goodItemId: Long
) : BinderViewHolder<UserRedPacketVO>(itemView) {

    private var redPacket: UserRedPacketVO? = null
    private val binding = ItemCouponListRedPacketBinding.bind(itemView)

    init {
        // The listener outlives each bind, so it reads the redPacket field at click time. Nothing
        // happens if no packet has been bound yet.
        binding.btnGet.setOnClickListener {
            redPacket?.let {
                TrackEvents.clickDetailCouponWithId(goodItemId, it.id)
                // The position is captured at click time, because the row may scroll or be
                // recycled before the request returns.
                val position = bindingAdapterPosition
                // If the context is not an Activity, no loading dialog is shown or hidden, but the
                // request still runs.
                val activity = itemView.context as? Activity
                activity?.let { LoadingUtil.show(it) }
                RedPacketActivateRequest(it.id.toString(), 101).query(object : HttpCallback {
                    // On failure the dialog is closed, the error is shown and the packet is left
                    // unchanged, so the button stays visible for another try.
                    override fun onHttpErrorResponse(requestCode: Int, requestKey: String?, code: Int, msg: String?) {
                        activity?.let { LoadingUtil.hide(it) }
                        ErrorHandler.showError(null, code, msg, false, null)
                    }

                    override fun onHttpSuccessResponse(requestCode: Int, requestKey: String?, data: Any?) {
                        activity?.let { LoadingUtil.hide(it) }
                        if (data is ActiveRedPacketResultModel) {
                            ToastUtils.show(data.msg)
                            // Only result 1 marks the packet received. The packet captured at
                            // click is updated, then the row rebinds at the position it held
                            // when clicked, hiding the button.
                            if (data.result == 1) {
                                it.receiveFlag = true
                                if (position != RecyclerView.NO_POSITION) {
                                    (parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Each text view is hidden when its value is null or blank, so empty fields take no space in
     * the row.
     */
    override fun bind(redPacket: UserRedPacketVO) {
        this.redPacket = redPacket

        binding.tag.apply {
            text = redPacket.tag
            visibility = if (redPacket.tag.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        binding.tvDesc.apply {
            text = redPacket.name
            visibility = if (redPacket.name.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        binding.tvTime.apply {
            text = redPacket.timeDesc
            visibility = if (redPacket.timeDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        PriceTextFormatter.bindPriceText(
            redPacket.briefDesc, redPacket.unit,
            binding.tvMoney, binding.tvMoneyUnit,
            itemView.resources.getDimension(R.dimen.cla_item_value_chinese_text_size),
            itemView.resources.getDimension(R.dimen.cla_item_value_unit_text_size),
            itemView.resources.getDimension(R.dimen.size_10dp),
            itemView.resources.getDimension(R.dimen.size_5dp),
            itemView.resources.getDimensionPixelSize(R.dimen.size_77dp)
        )

        // The button and the received mark are always in opposite states, both driven by
        // receiveFlag, which the click handler sets.
        binding.btnGet.visibility = if (redPacket.receiveFlag) View.GONE else View.VISIBLE

        binding.imgReceiveMark.visibility = if (redPacket.receiveFlag) View.VISIBLE else View.GONE
        // This runs on every bind, so a row that is rebound after a successful claim is tracked
        // again.
        TrackEvents.showDetailCouponWithType(goodItemId)
    }
}
