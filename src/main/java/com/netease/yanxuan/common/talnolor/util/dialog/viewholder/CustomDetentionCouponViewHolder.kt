/*
 * Shows one coupon in a recycler row. inflate binds the layout and records the value and postfix
 * text sizes set in the layout. refresh formats the cash amount and either keeps those recorded
 * sizes or switches to smaller fixed sizes, depending on how wide the amount measures. inflate
 * must run before refresh, since binding is lateinit.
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
import com.netease.yanxuan.databinding.ItemCustomDetentionCouponBinding
import com.netease.talnolor.httptask.orderpay.UserCouponVO
import java.math.RoundingMode
import java.text.DecimalFormat

@ViewHolderParams(params = CustomDetentionCouponViewHolder.Params::class)
class CustomDetentionCouponViewHolder(
    viewItem: View,
    context: Context,
    recyclerView: RecyclerView
) : TRecycleViewHolder<UserCouponVO>(viewItem, context, recyclerView) {

    /**
     * Supplies the row layout; the class annotation points the adapter here.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId() = R.layout.item_custom_detention_coupon
    }

    lateinit var binding: ItemCustomDetentionCouponBinding

    /**
     * Layout default sizes in pixels, kept so a recycled row can undo an earlier shrink.
     */
    private var defaultValueTextSize = 0f
    private var defaultPostfixTextSize = 0f

    override fun inflate() {
        binding = ItemCustomDetentionCouponBinding.bind(itemView)
        defaultValueTextSize = binding.couponValue.textSize
        defaultPostfixTextSize = binding.couponPostfix.textSize
    }

    override fun refresh(item: ItemModel<UserCouponVO>?) {
        val data = item?.dataModel
        // Allows up to two decimals and drops trailing zeros: 12.345 becomes "12.35" and 10.0
        // becomes "10".
        val df = DecimalFormat("#######.##")
        df.roundingMode = RoundingMode.HALF_UP

        val paint = binding.couponValue.paint
        // The reference width comes from the same paint, so both widths use the view's current
        // text size.
        val limitWidth = paint.measureText("99.99")
        val cash = df.format(data?.cash)
        // shrink the value and its postfix when the text is at least as wide as "99.99"
        if (paint.measureText(cash) >= limitWidth) {
            binding.couponValue.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp).toFloat()
            )
            binding.couponPostfix.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp).toFloat()
            )
        } else {
            // Holders are reused, so a row shrunk for a long amount must get its default sizes
            // back here.
            binding.couponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueTextSize)
            binding.couponPostfix.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPostfixTextSize)
        }
        binding.couponValue.text = cash

        binding.name.text = data?.name
    }
}
