/*
 * A ScrollView that grows with its content up to maxHeight and then scrolls. On each touch-down it
 * asks the nearest RecyclerView ancestor not to intercept the gesture, so drags inside it scroll
 * this view rather than the list. That ancestor is found once, on the first touch-down, and kept.
 */
package com.netease.yanxuan.module.shortvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.dpToPx

class MaxHeightScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    // 最大高度
    var maxHeight = 300.dpToPx()
    /**
     * Climbs the parent chain until it reaches a RecyclerView or runs out of parents. With no
     * RecyclerView ancestor the loop ends with null, so the safe cast yields null and touch
     * handling skips the request.
     */
    private val parentRecyclerLazy = lazy {
        var parent: ViewParent? = parent
        while (parent != null) {
            if (parent is RecyclerView) {
                break
            }
            parent = parent.parent
        }
        parent as? RecyclerView
    }

    /**
     * Reading this first runs the search above, which happens on the first ACTION_DOWN. Later
     * reads return that same result even if the view has since been moved to another parent.
     */
    private val parentRecyclerView: RecyclerView? by parentRecyclerLazy

    /**
     * Only ACTION_DOWN makes the request, so it is renewed at the start of every gesture; the
     * event is still passed to the normal ScrollView handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            parentRecyclerView?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is discarded. With AT_MOST the content sets the height up to
        // the cap: with the default 300dp, content of 120dp measures 120dp and content of 500dp
        // measures 300dp and scrolls.
        val customHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) // 使用 AT_MOST 设置最大高度
        super.onMeasure(widthMeasureSpec, customHeightMeasureSpec)
    }
}
