/*
 * Shows one red envelope in a recycler row. inflate binds the layout and records the value and
 * postfix text sizes. refresh first resets both texts to those sizes, then measures the formatted
 * price and shrinks both when it is too wide. It also fills the condition and description texts,
 * and it needs inflate to have run first.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtil
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemCustomDetentionRedEnvelopeBinding
import com.netease.talnolor.httptask.orderpay.OrderRetainUseRedPacketVO
import java.math.RoundingMode
import java.text.DecimalFormat

@ViewHolderParams(params = CustomDetentionRedEnvelopeViewHolder.Params::class)
class CustomDetentionRedEnvelopeViewHolder(
    viewItem: View,
    context: Context,
    recyclerView: RecyclerView
) : TRecycleViewHolder<OrderRetainUseRedPacketVO>(viewItem, context, recyclerView) {

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId() = R.layout.item_custom_detention_red_envelope
    }

    lateinit var binding: ItemCustomDetentionRedEnvelopeBinding
    /**
     * Pixel sizes read from the layout at inflate, reapplied on every refresh.
     */
    private var valueTextSize = 0f
    private var postfixTextSize = 0f

    override fun inflate() {
        binding = ItemCustomDetentionRedEnvelopeBinding.bind(itemView)
        valueTextSize = binding.redEnvelopeValue.textSize
        postfixTextSize = binding.redEnvelopePostfix.textSize
    }

    override fun refresh(item: ItemModel<OrderRetainUseRedPacketVO>?) {
        val data = item?.dataModel
        // Up to two decimals with trailing zeros dropped: 5.005 gives "5.01" and 8.0 gives "8".
        val df = DecimalFormat("#######.##")
        df.roundingMode = RoundingMode.HALF_UP

        // The reset comes before measuring, so the width test always uses the default size and no
        // else branch is needed to undo a shrink left by an earlier bind.
        binding.redEnvelopeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
        binding.redEnvelopePostfix.setTextSize(TypedValue.COMPLEX_UNIT_PX, postfixTextSize)
        val paint = binding.redEnvelopeValue.paint
        val limitWidth = paint.measureText("99.99")
        // A null price or data formats as "0".
        val value = df.format(data?.price ?: 0.0)
        // shrink the value and its postfix when the text is at least as wide as "99.99"
        if (paint.measureText(value) >= limitWidth) {
            binding.redEnvelopeValue.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp).toFloat()
            )
            binding.redEnvelopePostfix.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp).toFloat()
            )
        }
        binding.redEnvelopeValue.text = value
        // Null data leaves both texts empty.
        binding.condition.text = data?.conditionDesc
        binding.desc.text = data?.name
    }
}
