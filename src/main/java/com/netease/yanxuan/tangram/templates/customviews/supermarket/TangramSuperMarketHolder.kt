/*
 * Shows a home-page supermarket cell: a banner image plus up to three goods, each with a picture,
 * a current price and a struck-through original price. After the layout is inflated
 * asynchronously, onAsyncViewCreated keeps a view binding and fixes the root height to cellHeight.
 * onBindModelData then reads the model's yxData and fills the views through bindGoodsItem. Binding
 * needs both the view binding and the data, so a model that arrives before inflation finishes
 * draws nothing, though the scm event is still tracked.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermarket

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemTangramIndexSupermarketEntryBinding
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView
import font.FontUtils
import app.imagepipeline.ImageLoader2
import router.SchemeRouter
import app.scm.ScmTracker
import app.util.ResourceUtil
import util.ScreenUtils2

@TangramCellParam("SuperMarketCell")
class TangramSuperMarketHolder(context: Context) : AsyncInflateModelView<IndexSuperMarketViewModel>(context) {

    /**
     * Null until onAsyncViewCreated gets a non-null view; onBindModelData skips all view work
     * while it is null.
     */
    private var binding: ItemTangramIndexSupermarketEntryBinding?=null

    private var model : IndexSuperMarketConfigVO? = null

    override fun onAsyncViewCreated(v: View?) {
        if (v != null) {
            binding = ItemTangramIndexSupermarketEntryBinding.bind(v)
            // The height comes from cellHeight: on a 1080 px wide screen that is 1080 / 3.90625 =
            // 276.48, stored as 276.
            v.layoutParams = v.layoutParams.apply{
                height = cellHeight.toInt()
            }
        }
    }

    override fun onBindModelData(model: IndexSuperMarketViewModel?) {
        this.model = model?.yxData
        val binding = this@TangramSuperMarketHolder.binding
        val dataModel = this.model
        if (binding != null && dataModel != null) {
            //banner
            ImageLoader2.with(context)
                .load(dataModel.picUrl)
                .into(binding.sdvSupermarketBg)

            // Slots 1 to 3 take items 0 to 2 in order, and items past the third are not shown. A
            // slot with no item keeps whatever it showed before.
            val dataVOList = dataModel.items
            if (dataVOList.size > 0) {
                bindGoodsItem(
                    dataVOList[0],
                    binding.sdvGoods1,
                    binding.tvFinalPrice1,
                    binding.tvOriginPrice1
                )
            }
            if (dataVOList.size > 1) {
                bindGoodsItem(
                    dataVOList[1],
                    binding.sdvGoods2,
                    binding.tvFinalPrice2,
                    binding.tvOriginPrice2
                )
            }
            if (dataVOList.size > 2) {
                bindGoodsItem(
                    dataVOList[2],
                    binding.sdvGoods3,
                    binding.tvFinalPrice3,
                    binding.tvOriginPrice3
                )
            }
            // Only the banner is clickable, and it opens the model's schemeUrl through openScheme.
            binding.sdvSupermarketBg.setOnClickListener { openScheme(dataModel, it) }
        }
        // Runs whether or not the views were bound; with a null model the value passed is null.
        ScmTracker.trackScmEvent(this.model?.nesScmExtra, true)
    }


    private fun openScheme(model: IndexSuperMarketConfigVO, view: View) {
        // A null schemeUrl is passed on as an empty string.
        SchemeRouter.open(context, model.schemeUrl ?: "")
    }

    private fun bindGoodsItem(
        vo: IndexSuperMarketItemVO,
        //分别position 0,1,2
        sdvGoods: SimpleDraweeView,
        tvFinalPrice: TextView,
        tvOriginPrice: TextView,
    ) {
        ImageLoader2.with(context)
            .load(vo.picUrl).into(sdvGoods)

        // Assigning flags replaces any earlier paint flags with just strike-through and
        // anti-aliasing.
        tvOriginPrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG // 划线并抗锯齿
        tvOriginPrice.paint.typeface = FontUtils.boldTypeface(context)
        tvFinalPrice.paint.typeface = FontUtils.regularTypeface(context)


        // With no priceInfo, both price texts keep what they showed before. Otherwise finalPrice
        // wins whenever it is present: finalPrice.price "59" is shown even if basicPrice is "69",
        // and only a null finalPrice falls back to basicPrice.
        vo.finalPriceInfoVO.priceInfo?.let { priceInfo ->
            //价格信息
            val newPrice: String? =
                if (priceInfo.finalPrice == null) priceInfo.basicPrice else priceInfo.finalPrice?.price

            // A null price leaves the final-price text unchanged; both prices go through the same
            // format string.
            newPrice?.let { price ->
                tvFinalPrice.text =
                    ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, price)
            }

            priceInfo.counterPrice?.let { price ->
                tvOriginPrice.text =
                    ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, price)
            }
        }
    }

    override fun layoutId(): Int = R.layout.item_tangram_index_supermarket_entry

    override fun getMinHeightPx(): Int = cellHeight.toInt()

    /**
     * Height in px, derived from screen width alone; both onAsyncViewCreated and getMinHeightPx
     * read it.
     */
    private val cellHeight = ScreenUtils2.screenWidth() / 3.90625f

}
