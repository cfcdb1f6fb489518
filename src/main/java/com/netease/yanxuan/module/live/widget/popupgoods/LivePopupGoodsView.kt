/*
 * Shows the currently promoted live-room product in a card with image, name, price, a count badge
 * and an optional explaining tag. bindEventStream is the entry point: it clears any queued
 * dismissal, binds the event's item and, if there is one, schedules a 20 s dismissal on a
 * main-thread Handler. When that dismissal fires, the card hides and notifies the GoodsViewState
 * and ExplainViewStep listeners, which callers assign beforehand. A null item hides the card and
 * schedules nothing.
 */
package com.netease.yanxuan.module.live.widget.popupgoods

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewPopupGoodsViewBinding
import com.netease.yanxuan.module.live.model.LiveItemInfoVO
import com.netease.yanxuan.module.live.model.event.EventStream
import app.imagepipeline.ImageLoader2
import app.ui.span.setUniformAutoSizeText
import app.live.tracking.LiveTracker
import app.view.ext.dpToPx
import app.util.ResourceUtil

/**
 * @desc 直播间商品包装 支持商品详情 和讲解标签
 */
class LivePopupGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ViewPopupGoodsViewBinding.bind(inflate(context, R.layout.view_popup_goods_view, this))
    var goodsViewState: GoodsViewState? = null
    var explainViewStep: ExplainViewStep? = null
    val view get() = binding

    private val autoHideDelay = 20000L

    /**
     * The Handler is private to this view, so clearing all its messages drops only this card's own
     * pending dismissals.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        setBackgroundColor(ResourceUtil.getColor(R.color.transparent))
    }

    /**
     * cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left.
     * Bottom-right is always rounded by 4dp. Top-left is rounded only when the flag is true, and
     * bindItem passes number == 0, so it is rounded only when no count badge is shown.
     */
    fun createExplainTagBackground(explaining: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            colors = intArrayOf(
                Color.parseColor("#DE1B21"),
                Color.parseColor("#FF4B38")
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // An alpha of 128 out of 255 makes the gradient about half transparent.
            alpha = 128
            cornerRadii = floatArrayOf(
                if (explaining) 4.dpToPx().toFloat() else 0f,
                if (explaining) 4.dpToPx().toFloat() else 0f,
                0f, 0f,
                4.dpToPx().toFloat(),
                4.dpToPx().toFloat(),
                0f, 0f
            )

        }
    }

    /**
     * Top-left is always rounded. Bottom-right is square while the explaining tag is shown and
     * rounded by 4dp otherwise.
     */
    fun createGoodsNumBackground(explaining: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ResourceUtil.getColor(R.color.black_alpha50))
            cornerRadii = floatArrayOf(
                4.dpToPx().toFloat(),
                4.dpToPx().toFloat(),
                0f, 0f,
                if (explaining) 0f else 4.dpToPx().toFloat(),
                if (explaining) 0f else 4.dpToPx().toFloat(),
                0f, 0f
            )
        }
    }

    fun bindItem(liveId: Long, item: LiveItemInfoVO?, explaining: Boolean) {
        item?.apply {
            binding.goodsNum.apply {
                // A count of 0 hides the badge and skips setting its text and background.
                visibility = if (number == 0L) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    text = number.toString()
                    background = createGoodsNumBackground(explaining)
                }
            }
            binding.explainingTag.apply {
                visibility = if (explaining) View.VISIBLE else View.GONE
                if (explaining) {
                    background = createExplainTagBackground(number == 0L)
                }
            }
            ImageLoader2.with(context)
                .load(picUrl)
                .resize(100.dpToPx(), 100.dpToPx())
                .into(binding.goodsImg)
            binding.goodsName.text = name
            binding.goodsPrice.setUniformAutoSizeText(
                if (livePrice.isNullOrEmpty()) {
                    originPrice
                } else {
                    livePrice
                }, resources.getDimensionPixelSize(
                    R.dimen.size_12dp
                )
            )
            // Reports an exposure each time an item is bound, including when the same item is
            // bound again.
            LiveTracker.showLiveItemFloat(liveId, itemId)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    /**
     * Runs from the delayed dismissal. The explain listener receives the event only when it was
     * bound as explaining, and null otherwise.
     */
    private fun dismissAndNotify(item: LiveItemInfoVO, explaining: Boolean, eventStream: EventStream) {
        visibility = View.GONE
        // 商品变化
        goodsViewState?.onGoodsChanged(item)
        // 讲解步骤消失
        explainViewStep?.onExplainStep(if (explaining) eventStream else null)
    }

    fun bindEventStream(liveId: Long, eventStream: EventStream, explaining: Boolean) {
        // Runs before binding, so a dismissal queued for an earlier item cannot hide this one
        // early or report the old item.
        cancelPendingCallbacks()
        bindItem(liveId, eventStream.item, explaining)
        // Each call replaces any queued dismissal with its own 20 s dismissal.
        eventStream.item?.let { item -> handler.postDelayed({ dismissAndNotify(item, explaining, eventStream) }, autoHideDelay) }
    }

    /**
     * Each queued lambda holds this view, its item and its event until it runs or is removed here.
     */
    fun cancelPendingCallbacks() {
        // 移除所有 Handler 消息和回调
        handler.removeCallbacksAndMessages(null)
    }

    interface GoodsViewState {

        /**
         * 商品讲解变化
         */
        fun onGoodsChanged(newItem: LiveItemInfoVO)
    }

    interface ExplainViewStep {

        /**
         * 精确讲解数据
         */
        fun onExplainStep(eventStream: EventStream?)
    }
}
