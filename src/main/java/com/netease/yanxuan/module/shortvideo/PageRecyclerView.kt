/*
 * A RecyclerView that moves one page at a time: a PagerSnapHelper snaps to single items, and page
 * and visibility events go to an ItemVisibilityListener. onScrolled compares the
 * LinearLayoutManager's first and last (completely) visible positions with the values kept from
 * the previous call, fires the matching events and moves currentPosition. The scroll-permission
 * overrides use currentPosition to stop scrolling before the first page and past the last page.
 * onScrollStateChanged reports the snapped page once scrolling is idle. A data-change observer
 * makes the next layout refresh the stored positions, and dispatchTouchEvent reports an upward
 * drag of more than 100 px while the last item is fully shown.
 */
package com.netease.yanxuan.module.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.playback.ItemVisibilityListener

open class PageRecyclerView : RecyclerView {

    private var pageListener: ItemVisibilityListener? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * All four start at 0, which assumes the first page is showing, so the first scroll already
     * has a previous value to compare against.
     */
    private var firstVisiblePosition = 0
    private var lastVisiblePosition = 0
    private var firstCompletelyVisiblePosition = 0
    private var lastCompletelyVisiblePosition = 0

    private var currentPosition: Int = 0
    /**
     * Starts at NO_POSITION (-1), so the first idle state with a snap view always reports a page
     * change with a forward direction.
     */
    private var snapPosition = RecyclerView.NO_POSITION
    var snapHelper: PagerSnapHelper = PagerSnapHelper()

    private var pendingRefresh = false
    /**
     * Float.MIN_VALUE is the smallest positive float. After a reset, touchStartY - y cannot exceed
     * 100 for any non-negative y, so the end-drag event fires once per ACTION_DOWN.
     */
    private var touchStartY = Float.MIN_VALUE

    /**
     * Each constructor attaches the snap helper, so paging works however the view is created.
     */
    constructor(context: Context) : super(context) {
        snapHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        snapHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        snapHelper.attachToRecyclerView(this)
    }

    private fun updatePositions() {
        layoutManager?.apply {
            firstVisiblePosition = findFirstVisibleItemPosition()
            lastVisiblePosition = findLastVisibleItemPosition()
            firstCompletelyVisiblePosition = findFirstCompletelyVisibleItemPosition()
            lastCompletelyVisiblePosition = findLastCompletelyVisibleItemPosition()
        }
    }

    /**
     * Vertical scrolling uses the horizontal rule, so both axes are limited by currentPosition
     * whatever the orientation.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return canScrollHorizontally(direction)
    }

    /**
     * With 5 items and currentPosition 4, forward gives 4 < 4, which is false, so the last page
     * cannot be scrolled past.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (direction < 0) {
            // scrolling backward, and the current page isn't the first one
            currentPosition != 0
        } else {
            // scrolling forward, and the current page isn't the last one
            isNotLastItem(currentPosition)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (pendingRefresh) { // 数据源变化后，在下次布局时刷新可见位置
            updatePositions()
            pendingRefresh = false
        }
    }

    /**
     * With no adapter the limit is -1, so no position counts as "not last".
     */
    private fun isNotLastItem(pos: Int): Boolean {
        return pos < (adapter?.itemCount ?: 0) - 1
    }

    /**
     * A new observer is registered for each non-null adapter. Only a full onChanged sets
     * pendingRefresh; range notifications leave the stored positions as they are.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter != null) {
            val itemDataObserver = object : AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    pendingRefresh = true
                }
            }
            adapter.registerAdapterDataObserver(itemDataObserver)
        }
    }

    /**
     * Any other manager, null included, throws before super is called, because the visibility
     * tracking needs the LinearLayoutManager find methods.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        if (layout is LinearLayoutManager) {
            layoutManager = layout
            super.setLayoutManager(layout)
        } else {
            throw IllegalArgumentException("Use LinearLayoutManager instead")
        }

    }

    /**
     * Relies on lastCompletelyVisiblePosition from onScrolled. With 3 items and item 2 fully
     * shown, isNotLastItem(2) is false, so drag tracking is active.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!isNotLastItem(lastCompletelyVisiblePosition)) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (touchStartY - ev.y > 100) {
                        touchStartY = Float.MIN_VALUE
                        pageListener?.onUserTryScrollWhenEnd()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The position comes from the snap helper's chosen view. With no such view it is NO_POSITION.
     * A jump from 2 to 3 reports (3, true), and a jump from 3 to 2 reports (2, false).
     */
    override fun onScrollStateChanged(state: Int) {
        val snapView = snapHelper.findSnapView(layoutManager)
        var pos = RecyclerView.NO_POSITION
        if (snapView != null) {
            pos = layoutManager?.getPosition(snapView)!!
        }
        if (state == SCROLL_STATE_IDLE && snapPosition != pos) {
            val scrollDirection = pos > snapPosition
            snapPosition = pos
            pageListener?.onPageChanged(snapPosition, scrollDirection)
        }
    }

    /**
     * Compares new positions with the stored ones before storing. Between full-screen pages, the
     * completely-visible positions are NO_POSITION during the drag and keep their old values.
     * Going from page 0 to 1, lastCompletely moves 0→1, which sets currentPosition to 1 and fires
     * visible(1, false), and firstVisible moves 0→1, which fires invisible(0, true).
     */
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        val manager = layoutManager ?: return
        val newFirstVisible = manager.findFirstVisibleItemPosition()
        val newLastVisible = manager.findLastVisibleItemPosition()
        val newFirstCompletelyVisible = manager.findFirstCompletelyVisibleItemPosition()
        val newLastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition()

        // first visible
        if (newFirstVisible != RecyclerView.NO_POSITION && firstVisiblePosition != RecyclerView.NO_POSITION) {
            if (newFirstVisible > firstVisiblePosition) {
                // 向后滚，原先最前面的item完全消失
                pageListener?.onItemCompletelyInvisible(firstVisiblePosition, true)
            }
        }

        // first completely visible
        if (newFirstCompletelyVisible != RecyclerView.NO_POSITION && firstCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
            if (newFirstCompletelyVisible < firstCompletelyVisiblePosition) {
                // 向前滚，最前面的item完全显示
                currentPosition = newFirstCompletelyVisible
                pageListener?.onItemCompletelyVisible(newFirstCompletelyVisible, true)
            }
        }

        // last visible
        if (newLastVisible != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
            if (newLastVisible < lastVisiblePosition) {
                // 向前滚，原先最后面的item完全消失
                pageListener?.onItemCompletelyInvisible(lastVisiblePosition, false)
            }
        }

        // last completely visible
        if (newLastCompletelyVisible != RecyclerView.NO_POSITION && lastCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
            if (newLastCompletelyVisible > lastCompletelyVisiblePosition) {
                // 向后滚，最后面的item完全显示
                currentPosition = newLastCompletelyVisible
                pageListener?.onItemCompletelyVisible(newLastCompletelyVisible, false)
                if (!isNotLastItem(newLastCompletelyVisible)) { // 最后一页
                    pageListener?.onLastItemCompletelyVisible()
                }
            }
        }

        // A NO_POSITION frame does not overwrite the stored positions, so the next real position
        // is still compared against the last known one.
        if (newFirstVisible != RecyclerView.NO_POSITION) {
            firstVisiblePosition = newFirstVisible
        }
        if (newFirstCompletelyVisible != RecyclerView.NO_POSITION) {
            firstCompletelyVisiblePosition = newFirstCompletelyVisible
        }
        if (newLastVisible != RecyclerView.NO_POSITION) {
            lastVisiblePosition = newLastVisible
        }
        if (newLastCompletelyVisible != RecyclerView.NO_POSITION) {
            lastCompletelyVisiblePosition = newLastCompletelyVisible
        }

    }

    /**
     * Until a listener is set, every callback is skipped through the safe calls.
     */
    fun setPageRecyclerViewListener(listener: ItemVisibilityListener) {
        this.pageListener = listener
    }
}
