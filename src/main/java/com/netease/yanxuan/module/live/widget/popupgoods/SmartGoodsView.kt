/*
 * Displays one smart-explained product as a compact card with image, price and count tag, and
 * handles taps on it. bindItem stores the item and, for a non-null item, fills the views and
 * installs a click listener that tracks the click, routes to the item's scheme URL and fires a
 * click request. bindEventStream forwards the event's item, and hasItem reports whether one is
 * bound.
 */
package com.netease.yanxuan.module.live.widget.popupgoods

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewLiveSmartGoodsViewBinding
import com.netease.yanxuan.module.live.model.LiveItemInfoVO
import com.netease.yanxuan.module.live.model.event.EventStream
import ui.image.ImageLoadHelper
import app.live.request.ClickItemRequest
import router.SchemeRouter
import app.ui.span.setUniformAutoSizeText
import app.live.tracking.LiveTracker
import app.view.ext.dpToPx
import app.util.ResourceUtil
import util.ScreenUtils2

/**
 * @desc 智能讲解商品展示View, 并处理点击事件
 */
class SmartGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ViewLiveSmartGoodsViewBinding.bind(inflate(context, R.layout.view_live_smart_goods_view, this))
    val view get() = binding
    private var item: LiveItemInfoVO? = null

    /**
     * Clears CardView elevation, compat padding and both backgrounds, so only the inflated layout
     * is visible.
     */
    init {
        cardElevation = 0f
        useCompatPadding = false
        setBackgroundColor(ResourceUtil.getColor(R.color.transparent))
        setCardBackgroundColor(ResourceUtil.getColor(R.color.transparent))
    }

    fun createTagBackground(): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ResourceUtil.getColor(R.color.black_alpha50))
            // Rounds the top-left and bottom-right corners by 4dp and leaves the other two square.
            cornerRadii = floatArrayOf(
                4.dpToPx().toFloat(),
                4.dpToPx().toFloat(),
                0f, 0f,
                4.dpToPx().toFloat(),
                4.dpToPx().toFloat(),
                0f, 0f
            )
        }
    }

    fun bindItem(liveId: Long, item: LiveItemInfoVO?) {
        this.item = item
        // A null item removes tap handling but leaves the last item's price, tag and image on
        // screen.
        if (item == null) setOnClickListener(null)
        item?.apply {
            binding.tvPrice.setUniformAutoSizeText(
                if (livePrice.isNullOrEmpty()) {
                    originPrice
                } else {
                    livePrice
                }, resources.getDimensionPixelSize(
                    R.dimen.size_12dp
                )
            )
            binding.tvTag.apply {
                // A count of 0 hides the tag.
                visibility = if (number == 0L) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    text = item.number.toString()
                    background = createTagBackground()
                }
            }
            ImageLoadHelper.loadWithDefaultQuality(binding.sdvGood, picUrl, ScreenUtils2.dpToPx(60f), ScreenUtils2.dpToPx(60f))

            // The listener reads the item field at tap time rather than a captured copy. Binding
            // null clears the listener, so the field is non-null whenever the listener runs.
            setOnClickListener {
                LiveTracker.clickLiveItemFloat(liveId, this@SmartGoodsView.item!!.itemId)
                SchemeRouter.route(context, this@SmartGoodsView.item!!.schemeUrl)
                // Fires a ClickItemRequest with the same live and item IDs that the tracking call
                // used.
                ClickItemRequest(liveId, this@SmartGoodsView.item!!.itemId).query(null)
            }
        }
    }

    fun bindEventStream(liveId: Long, eventStream: EventStream) {
        bindItem(liveId, eventStream.item)
    }

    /**
     * True once a non-null item is bound, and false again after null is bound.
     */
    fun hasItem() = item != null
}
