/*
 * Binds one milk card coupon row. It loads the picture, fills in the name and the validity time,
 * builds a styled price string, and sets the action area from the coupon status. inflate must run
 * before refresh so that the nullable binding is set; until then the safe calls skip every view
 * update.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemMilkCardItemBinding
import com.netease.talnolor.httptask.orderpay.paycomplete.MilkCardCoupon
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import app.util.NumberUtil
import app.util.ResourceUtil
import imageloader.ImageLoadHelper
import app.tracking3.OrderTracker
import router.SchemeRouter

/**
 * 订单完成页 牛奶券
 */
@ViewHolderParams(params = MilkCardViewHolder.Params::class)
class MilkCardViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) :
    TRecycleViewHolder<MilkCardCoupon?>(itemView, context, recyclerView) {

    var binding: ItemMilkCardItemBinding? = null
    /**
     * Pixel size of 70dp, used as both the width and the height when loading the coupon image.
     */
    val size: Int = ResourceUtil.getDimensionPixelSize(R.dimen.size_70dp)

    override fun refresh(model: ItemModel<MilkCardCoupon?>?) {
        model?.dataModel?.let{
            val coupon = it
            val img = coupon.picUrl
            ImageLoadHelper.loadWatermarkImage(img, binding?.goodsImg, size, size)
            binding?.goodsName?.text = coupon.name
            binding?.validTime?.text = coupon.rangeTime
            setPrice(coupon)

            // Status 1 enables the row with a buy label and a click that routes to schemeUrl when
            // it is non-empty; statuses 2 and 3 disable the row with their own labels. Any other
            // status changes nothing here, so the row keeps whatever a previous bind set.
            when (coupon.status) {
                1 -> {
                    binding?.rightContainer?.isEnabled = true
                    binding?.btnAction?.isEnabled = true
                    binding?.btnAction?.text = ResourceUtil.getString(R.string.milk_card_action_buy)
                    binding?.rightContainer?.isClickable = true
                    binding?.rightContainer?.setOnClickListener {
                        if (!TextUtils.isEmpty(coupon.schemeUrl)) {
                            SchemeRouter.route(context, coupon.schemeUrl)
                            OrderTracker.clickProMilk()
                        }
                    }
                }
                // A click listener set by an earlier status-1 bind is not removed here; the
                // container is only disabled.
                2 -> {
                    binding?.rightContainer?.isEnabled = false
                    binding?.btnAction?.isEnabled = false
                    binding?.btnAction?.text = ResourceUtil.getString(R.string.milk_card_action_useless)
                }
                3 -> {
                    binding?.rightContainer?.isEnabled = false
                    binding?.btnAction?.isEnabled = false
                    binding?.btnAction?.text = ResourceUtil.getString(R.string.milk_card_action_invalid)
                }
            }
        }
    }

    override fun inflate() {
        binding = ItemMilkCardItemBinding.bind(itemView)
    }

    private fun setPrice(coupon: MilkCardCoupon) {
        // Builds three runs of text, each styled only over its own range: the gold 12dp prefix,
        // the gold bold 20dp current price, and the gray 12dp struck-through retail price.
        val tmp = SpannableStringBuilder()

        //券后价：
        tmp.append("券后¥")
        tmp.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(R.color.index_pro_color_dark_gold)),
            0,
            tmp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The true flag makes 12 a dp value rather than raw pixels.
        tmp.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            tmp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //券后均价
        var start = tmp.length
        // start is the prefix length, 3 here, so if the formatted price were "9.90" its spans
        // would cover indices 3 to 7 and the retail text would begin at 7.
        var value: String = NumberUtil.formatDouble(coupon.currentPrice, 2)
        tmp.append(value)
        // EXCLUSIVE_EXCLUSIVE stops earlier spans from growing over text appended after them,
        // which lets each segment be styled in turn.
        tmp.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(R.color.index_pro_color_dark_gold)),
            start,
            start + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tmp.setSpan(
            AbsoluteSizeSpan(20, true),
            start,
            start + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tmp.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //零售价
        start = tmp.length
        // The retail price carries its own "¥" because the prefix supplies one only for the
        // current price.
        value = "¥" + NumberUtil.formatDouble(coupon.retailPrice, 2)
        tmp.append(value)
        tmp.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(R.color.gray_99)),
            start,
            start + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tmp.setSpan(
            AbsoluteSizeSpan(12, true),
            start,
            start + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tmp.setSpan(
            StrikethroughSpan(),
            start,
            start + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.price?.text = tmp
    }

    /**
     * Supplies the layout resource that inflate binds.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_milk_card_item
        }
    }
}
