/*
 * A product card that loads a 60dp image and shows a price with an optional struck-through
 * original price. It also shows a hint label with rounded bottom corners, red for the hot item and
 * orange otherwise. bindGoods fills the card and installs its click handler. reportExposure stores
 * a rank and source index, sends an exposure event, and those stored values are reused when a
 * click is reported. liveFragment casts the context to YXLiveActivity, so reporting and clicking
 * rely on the card living inside that activity.
 */
package com.netease.yanxuan.module.live.widget.rank

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewLiveGoodsShowBinding
import com.netease.yanxuan.module.live.YXLiveActivity
import com.netease.yanxuan.module.live.player.LiveFragment
import app.view.ext.dpToPx
import app.imagepipeline.ImageLoader2
import app.live.tracking.LiveTracker
import app.util.ResourceUtil

class GoodsShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val view: ViewLiveGoodsShowBinding = ViewLiveGoodsShowBinding.bind(
        inflate(context, R.layout.view_live_goods_show, this)
    )
    /**
     * Measured once at construction from the unit label's current text, and reused by every
     * overflow check.
     */
    private val unitYuanWidth: Float = view.unitYuan.paint.measureText(view.unitYuan.text.toString())
    /**
     * Width budget for the price plus the original price; past it the original price is hidden.
     */
    private val maxWidth: Int = 60.dpToPx()
    private val redBgColor: Int = Color.parseColor("#CCE4484D")
    private val orangeBgColor: Int = Color.parseColor("#CCF6A546")
    /**
     * Replaced on every bindGoods. When the data has no id it is null, and the tracking calls then
     * send 0.
     */
    var itemId: Long? = 0
    private var rank = 0
    private var sourceIndex = 0

    /**
     * Sums the price text, the unit label plus a 1dp gap, and 2dp spacing plus the original price
     * text. For example, at 3px per dp (budget 180px), a 100px price, 20px unit label, 3px gap,
     * 6px spacing and 60px original price give 189px, so the original price is hidden. It is only
     * ever hidden here, never shown.
     */
    private fun hideOverflowOriginalPrice() {
        val yuanWidth =  unitYuanWidth + 1.dpToPx()
        val priceWidth = view.price.paint.measureText(view.price.text.toString()) + yuanWidth
        // spacing + text width
        val originalPriceWidth = 2.dpToPx() + view.originalPrice.paint.measureText(view.originalPrice.text.toString())
        if (priceWidth + originalPriceWidth > maxWidth) {
            view.originalPrice.visibility = View.GONE
        }
    }

    /**
     * Corner radii are four x/y pairs ordered top-left, top-right, bottom-right, bottom-left, so
     * only the two bottom corners are rounded by 4dp.
     */
    private fun createHintBackground(isRed: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            setColor(if (isRed) redBgColor else orangeBgColor)
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                4.dpToPx().toFloat(),
                4.dpToPx().toFloat(),
                4.dpToPx().toFloat(), 4.dpToPx().toFloat()
            )
        }
    }

    fun bindGoods(goodsVO: GoodsVO) {
        itemId = goodsVO.itemId
        // Only a hot card sets the white rounded background; a non-hot card keeps whatever
        // background it already has.
        if (goodsVO.isHot) {
            view.root.background = ResourceUtil.getDrawable2(R.drawable.shape_radius_4_white)
        }
        ImageLoader2.with(context)
                .load(goodsVO.picUrl)
                .resize(60.dpToPx(), 60.dpToPx())
                .into(view.goodsImg)
        // The live price takes precedence. Its ¥ is stripped, and the original price gets a
        // leading ¥ if it lacks one. Without a live price, the original price moves into the price
        // slot. With neither, the price text keeps its previous value.
        if (goodsVO.livePrice?.isNotEmpty() == true) {
            view.price.text = goodsVO.livePrice.replace("¥", "")
            if (goodsVO.originPrice.isNullOrEmpty()) {
                view.originalPrice.visibility = View.GONE
            } else {
                view.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Shown again before the overflow check because an earlier bind of this recycled
                // card may have hidden it.
                view.originalPrice.visibility = View.VISIBLE
                view.originalPrice.text = if (goodsVO.originPrice?.startsWith("¥") == true) {
                    goodsVO.originPrice
                } else {
                    ("¥${goodsVO.originPrice}")
                }
                hideOverflowOriginalPrice()
            }
        } else if (goodsVO.originPrice?.isNotEmpty() == true) {
            view.originalPrice.visibility = View.GONE
            view.price.text = goodsVO.originPrice.replace("¥", "")
        }
        view.goodsHint.run {
            background = createHintBackground(goodsVO.isHot)
            text = goodsVO.content
        }
        val goodsVOFinal = goodsVO
        // The listener captures this bind's data, and each rebind replaces it, so a click always
        // acts on the latest bound item.
        setOnClickListener {
            onGoodsClick(goodsVOFinal, this, it)
        }
    }

    /**
     * Must run after bindGoods, since it reports the itemId that bindGoods set. The stored rank
     * and sourceIndex are what a later click reports.
     */
    fun reportExposure(rank: Int, sourceIndex: Int) {
        this.rank = rank
        this.sourceIndex = sourceIndex
        LiveTracker.showLiveHot(rank, itemId ?: 0, sourceIndex, liveFragment.liveId)
    }

    private val liveFragment: LiveFragment
        get() = (context as YXLiveActivity).liveFragment

    companion object {
        /**
         * Acts only inside a YXLiveActivity and only for items with an id. It opens that item's
         * goods panel and reports the click with the rank and source index from the card's last
         * reportExposure.
         */
        private fun onGoodsClick(goodsVO: GoodsVO, goodsShowView: GoodsShowView, clickedView: View) {
            val context = clickedView.context
            if (context is YXLiveActivity) {
                val itemId = goodsVO.itemId
                if (itemId != null) {
                    val liveFragment = goodsShowView.liveFragment
                    liveFragment.openLiveGoodsFor(itemId)
                    LiveTracker.clickLiveHot(
                        goodsShowView.rank,
                        goodsShowView.itemId ?: 0,
                        goodsShowView.sourceIndex,
                        liveFragment.liveId
                    )
                }
            }
        }
    }

    /**
     * Card data: content is the hint label text, and isHot selects the white background and the
     * red hint.
     */
    data class GoodsVO(
        val itemId: Long?,
        val content: String?,
        val picUrl: String?,
        val livePrice: String?,
        val originPrice: String?,
        val scheme: String?,
        val isHot: Boolean,
        val position: Int? = 0
    )
}
