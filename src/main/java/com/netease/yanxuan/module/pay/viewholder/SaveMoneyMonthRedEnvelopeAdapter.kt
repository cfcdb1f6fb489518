/*
 * Renders a horizontal list of red-envelope coupons for a money-saving card, styling each by its
 * colorType and sizing every item from the screen width. The item count is read once, when the
 * adapter is built, and handed to each view holder at creation. At bind time that count decides
 * whether items share the row five-wide or four-wide, so replacing data later does not change the
 * sizing rule.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO
import app.util.ResourceUtil
import util.ScreenUtils2

/**
 * 经济卡红包列表适配器
 */
class SaveMoneyMonthRedEnvelopeAdapter(context: Context, data: List<EconomicalCardRedEnvelopeVO>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = context
    var data: List<EconomicalCardRedEnvelopeVO>? = data
    /**
     * Snapshot of the list size taken in init; reassigning data afterwards does not update it, and
     * new holders keep getting this value.
     */
    var count: Int

    init {
        if (data == null) {
            this.data = ArrayList()
        }
        count = data.size
    }

    /**
     * Holds the item's views plus both candidate widths; count is the adapter's snapshot, which
     * picks the width in onBindViewHolder.
     */
    inner class RedEnvelopeViewHolder(itemView: View, var count: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Subtracts four 10dp and three 6dp margins for the four-item layout. Example: a 1080px
         * screen with 10dp=30px and 6dp=18px gives 1080-120-54=906 and widthBig 906/4=226, while
         * the next line gives 1080-120-72=888 and widthSmall 888/5=177.
         */
        var bigContentWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 4 - ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp) * 3
        var smallContentWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 4 - ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp) * 4
        var widthSmall = smallContentWidth / 5  //显示五个item
        var widthBig = bigContentWidth / 4   //显示四个item

        var container: View = itemView.findViewById(R.id.red_envelope_item)
        var saveMoney: TextView = itemView.findViewById(R.id.money_count)
        var yuan: TextView = itemView.findViewById(R.id.money_yuan)
        var condition: TextView = itemView.findViewById(R.id.condition)
    }

    /**
     * Binds by position: colors come from colorType, the text from the price and condition, and
     * the width from the holder's count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data?.get(position)
        val viewHolder = holder as RedEnvelopeViewHolder
        // Only 0 (red text on the bg0 shape) and 1 (white text on the bg1 shape) are styled; any
        // other value leaves the background and colors the view already had.
        when (item?.colorType) {
            0 -> {
                viewHolder.container.background = ResourceUtil.getDrawable(R.drawable.shape_oca_save_month_card_item_bg0)
                viewHolder.saveMoney.setTextColor(ResourceUtil.getColor(R.color.save_money_card_red_bg_f33a10))
                viewHolder.yuan.setTextColor(ResourceUtil.getColor(R.color.save_money_card_red_bg_f33a10))
                viewHolder.condition.setTextColor(ResourceUtil.getColor(R.color.save_money_card_red_bg_f33a10))
            }
            1 -> {
                viewHolder.container.background = ResourceUtil.getDrawable(R.drawable.shape_oca_save_month_card_item_bg1)
                viewHolder.saveMoney.setTextColor(ResourceUtil.getColor(R.color.white))
                viewHolder.yuan.setTextColor(ResourceUtil.getColor(R.color.white))
                viewHolder.condition.setTextColor(ResourceUtil.getColor(R.color.white))
            }
        }
        viewHolder.saveMoney.text = item?.redPacketPrice.toString()
        viewHolder.condition.text = item?.condition

        // Five or more envelopes use the narrower five-per-row width; fewer use the wider
        // four-per-row width.
        if (viewHolder.count >= 5) {
            viewHolder.container.layoutParams.width = viewHolder.widthSmall
        } else {
            viewHolder.container.layoutParams.width = viewHolder.widthBig
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_commodities_save_money_month_card_red_envelope_item, parent, false)
        // Passes the constructor-time count so every holder sizes itself the same way.
        return RedEnvelopeViewHolder(view, count)
    }

    override fun getItemCount(): Int {
        return data?.size!!
    }
}
