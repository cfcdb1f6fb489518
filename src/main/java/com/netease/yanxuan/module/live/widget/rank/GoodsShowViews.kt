/*
 * A horizontally paged carousel of rank cards that moves on by itself every 5 seconds. showGoods
 * copies the items into the list the adapter reads, places the pager deep in a repeating range
 * when there are several items, and queues a scroll message. AutoScrollHandler advances currPos
 * and animates the move with a fake drag. The page callback keeps currPos and the indicator in
 * step and restarts or cancels the timer around user drags. Attaching registers the callback and
 * starts the timer, and detaching undoes both; all timing uses message what 0 on the main looper.
 */
package com.netease.yanxuan.module.live.widget.rank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.LiveGoodsShowViewLayoutBinding
import com.netease.yanxuan.module.live.widget.rank.GoodsShowView.GoodsVO
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import app.live.tracking.LiveTracker

/**
 * 直播顶部商品展示
 */
class GoodsShowViews @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val view: LiveGoodsShowViewLayoutBinding = LiveGoodsShowViewLayoutBinding.bind(
        inflate(context, R.layout.live_goods_show_view_layout, this)
    )
    /**
     * Pager position the handler scrolls from. With several items it starts at goods.size * 100,
     * for example 300 for three items, which leaves room to swipe backwards.
     */
    var currPos = 0
    /**
     * Keeps this view only through a weak reference, so queued messages do not hold it in memory.
     */
    val handler = AutoScrollHandler(this)
    /**
     * The same list instance the adapter holds, so showGoods refills it in place and then only
     * notifies the adapter.
     */
    val goods: MutableList<GoodsVO> = ArrayList()
    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Idle re-arms the timer unless a message is already queued. Settling restarts the
                // full 5s wait from now. Dragging cancels it, so an auto-scroll never runs during
                // a user's swipe.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessageDelayed(0, AutoScrollHandler.DELAY_TIME.toLong())
                    }
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, AutoScrollHandler.DELAY_TIME.toLong())
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> handler.removeMessages(0)
                }
            }

            override fun onPageSelected(position: Int) {
                currPos = position
                // Maps the virtual page to an item index: page 301 with three items highlights
                // indicator 1.
                view.indicatorBanner.updateIndicators(position % goods.size)
            }
        }

    init {
        view.vpGoods.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    }
    
    fun showGoods(goodsVO: List<GoodsVO>) {
      // An empty list leaves the current pages, the timer and the indicator untouched.
      if (goodsVO.isEmpty()) return
      handler.run {
          if (hasMessages(0)) {
              removeMessages(0)
          }
      }
      goods.run {
          clear()
          addAll(goodsVO)
      }
      LiveTracker.clearShownHotItems()
      // With several items, the dots are shown and the first auto-scroll is queued 5s out. A
      // single item gets no dots and starts at page 0, and the handler ignores it.
      if (goods.size > 1) {
          view.indicatorBanner.visibility = View.VISIBLE
          currPos = goods.size * 100
          view.indicatorBanner.setIndicatorCount(goods.size, 0)
          handler.sendEmptyMessageDelayed(0, AutoScrollHandler.DELAY_TIME.toLong())
      } else {
          view.indicatorBanner.visibility = View.GONE
          currPos = 0
      }
      // The adapter is created once; after that, notifying is enough because it reads the same
      // goods list.
      if (view.vpGoods.adapter == null) {
          view.vpGoods.adapter = GoodsAdapter(goods)
      } else {
          view.vpGoods.adapter!!.notifyDataSetChanged()
      }
      view.vpGoods.setCurrentItem(currPos)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        view.vpGoods.registerOnPageChangeCallback(pageChangeListener)
        // Starts the timer on attach. Detaching removes every queued message, so nothing fires for
        // a pager that is off screen.
        handler.sendEmptyMessageDelayed(0, AutoScrollHandler.DELAY_TIME.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        view.vpGoods.unregisterOnPageChangeCallback(pageChangeListener)
        handler.removeMessages(0)
    }

    class AutoScrollHandler(view: GoodsShowViews) : Handler(Looper.getMainLooper()) {
        private val viewsRef = WeakReference(view)

        companion object {
            const val DELAY_TIME = 5000
        }

        /**
         * Does nothing for zero or one item and stops if the view has been collected. Otherwise it
         * moves one page on. The next message is not queued here but by the page callback when
         * this scroll changes state.
         */
        override fun handleMessage(msg: Message) {
            val views = viewsRef.get()
            if (views == null) {
                removeMessages(0)
                return
            }
            if (views.goods.size <= 1) return
            views.currPos++
            if (views.currPos > Int.MAX_VALUE) {
                views.currPos = 0
            }
            animateScrollTo(views.view.vpGoods, views.currPos, 500L)
        }

        private fun animateScrollTo(
            pager: ViewPager2,
            position: Int,
            duration: Long,
            interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
            pageWidth: Int = pager.width
        ) {
            // Animates the total pixel distance to the target page. One page ahead on a
            // 1080px-wide pager animates from 0 to 1080.
            val animator = ValueAnimator.ofInt(0, pageWidth * (position - pager.currentItem))
            // Last animated value, shared by the update callbacks of this one animation.
            val previousValue = Ref.IntRef()
            animator.addUpdateListener { valueAnimator ->
                updateFakeDrag(previousValue, pager, valueAnimator)
            }
            // This listener opens the fake drag when the animation starts and closes it at the
            // end, which is required for fakeDragBy to take effect.
            animator.addListener(AutoScrollEndListener(pager))
            animator.interpolator = interpolator
            animator.duration = duration
            animator.start()
        }

        private fun updateFakeDrag(
            previousValue: Ref.IntRef,
            pager: ViewPager2,
            valueAnimator: ValueAnimator
        ) {
            // Passes only the change since the previous frame, negated so that a growing value
            // moves toward later pages. For example, values 0, 400 and 1080 produce drags of -400
            // and then -680.
            val currentValue = valueAnimator.animatedValue as Int
            val currentValueDouble = currentValue.toDouble()
            val previousValueDouble = previousValue.element.toDouble()
            val extraOffset = -(currentValueDouble - previousValueDouble).toFloat()
            pager.fakeDragBy(extraOffset)
            previousValue.element = currentValue
        }
    }
}

/**
 * The rank goods pages; with more than one item the pages repeat endlessly (the pager starts at
 * goods.size * 100). Each shown item is reported as rank (its index + 1) from source 2, the hot
 * item being source 1.
 */
private class GoodsAdapter(private val goods: List<GoodsVO>) :
    RecyclerView.Adapter<GoodsAdapter.GoodsHolder>() {

    class GoodsHolder(val goodsView: GoodsShowView) : RecyclerView.ViewHolder(goodsView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        val goodsView = GoodsShowView(parent.context)
        goodsView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return GoodsHolder(goodsView)
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        // Uses the same modulo as the indicator: page 300 with three items binds item 0 and
        // reports it as rank 1.
        val index = position % goods.size
        holder.goodsView.bindGoods(goods[index])
        holder.goodsView.reportExposure(index + 1, 2)
    }

    override fun getItemCount(): Int = if (goods.size > 1) Int.MAX_VALUE else goods.size
}

/**
 * Wraps an animated page change in the pager's fake drag.
 */
private class AutoScrollEndListener(private val pager: ViewPager2) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    /**
     * Ending the drag lets the pager settle on a page, and the resulting scroll-state change
     * re-arms the 5s timer through the page callback.
     */
    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }
}
