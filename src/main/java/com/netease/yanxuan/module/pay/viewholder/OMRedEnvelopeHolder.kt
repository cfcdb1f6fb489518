/*
 * Shows one red-envelope tile in a horizontal list. refresh picks the background and text colors
 * from colorType, writes the price with two decimals and the condition text, then sizes the tile
 * from the item's count. The tile widths are worked out once per holder from the screen width
 * minus fixed gaps. inflate binds the view binding, so it must run before refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO
import com.netease.talnolor.module.pay.viewholder.item.OMRedEnvelopeHolderItem
import app.util.NumberUtil
import app.util.ResourceUtil
import util.ScreenUtils2
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = OMRedEnvelopeHolder.Params::class)
class OMRedEnvelopeHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<EconomicalCardRedEnvelopeVO>(itemView, context, recyclerView) {

    /** 红包组件内容宽度 */
    var bigContentWidth:Int = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)*4 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)*3).toInt()
    /**
     * Subtracts four 6dp gaps instead of three. For example, with a 1080 px screen, 10dp = 30 px
     * and 6dp = 18 px, bigContentWidth is 1080 - 120 - 54 = 906 and smallContentWidth is 1080 -
     * 120 - 72 = 888.
     */
    var smallContentWidth:Int = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)*4 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)*4).toInt()
    /** 大小项内部宽度5项或4项*/
    var widthSmall:Int = (smallContentWidth/5).toInt()
    /**
     * With the sample numbers, 906 / 4 is truncated to 226 px per tile when there are fewer than
     * five tiles.
     */
    var widthBig:Int = (bigContentWidth/4).toInt()

    lateinit var binding: ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding

    override fun refresh(itemModel: ItemModel<EconomicalCardRedEnvelopeVO>?) {
        val data = itemModel?.dataModel
        val item = itemModel as OMRedEnvelopeHolderItem
        // Returning here leaves the colors, texts and width from the tile's previous bind in
        // place.
        if(data==null){
            return
        }

        when {
            // A colorType other than 0 or 1 matches neither branch, so the background and text
            // colors from an earlier bind stay.
            data.colorType == 0 -> {
                binding.redEnvelopeItem.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_oca_save_month_card_item_bg0))
                binding.moneyCount.setTextColor(ResourceUtil.getColor2(R.color.save_money_card_red_bg_f33a10))
                binding.moneyYuan.setTextColor(ResourceUtil.getColor2(R.color.save_money_card_red_bg_f33a10))
                binding.condition.setTextColor(ResourceUtil.getColor2(R.color.save_money_card_red_bg_f33a10))
            }
            data.colorType == 1 -> {
                binding.redEnvelopeItem.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_oca_save_month_card_item_bg1))
                binding.moneyCount.setTextColor(ResourceUtil.getColor2(R.color.white))
                binding.moneyYuan.setTextColor(ResourceUtil.getColor2(R.color.white))
                binding.condition.setTextColor(ResourceUtil.getColor2(R.color.white))
            }
        }
        // redPacketPrice is turned into a Double and formatted to two decimal places.
        binding.moneyCount.text = NumberUtil.formatDouble(data.redPacketPrice.toDouble(),2)
        binding.condition.text = data.condition
        // OMSaveMoneyMonthCardHolder builds these items with the total envelope count. Five or
        // more envelopes get the narrow width, and fewer get the wide one.
        if(item.getCount() >= 5){
            binding.redEnvelopeItem.layoutParams.width = widthSmall
        }else{
            binding.redEnvelopeItem.layoutParams.width = widthBig
        }
    }

    override fun inflate() {
        binding = ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding.bind(itemView)
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points to for this holder.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_commodities_save_money_month_card_red_envelope_item
        }
    }
}
