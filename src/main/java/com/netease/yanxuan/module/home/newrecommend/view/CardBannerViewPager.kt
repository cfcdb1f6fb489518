/*
 * Keeps the parent from taking over sideways swipes on this auto-scrolling banner pager. Each
 * touch-down blocks parent interception and records the start point. Each move compares horizontal
 * and vertical distance from that point to decide whether the parent may intercept again. Every
 * event then continues through normal dispatch.
 */
package com.netease.yanxuan.module.home.newrecommend.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager

/**
 * 卡片区域轮播banner的ViewPager
 */
class CardBannerViewPager : AutoScrollViewPager {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    private var downX = 0
    private var downY = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                downX = ev.x.toInt()
                downY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                var dx = downX - x
                var dy = downY - y
                dx = if (dx >= 0) dx else -dx
                dy = if (dy >= 0) dy else -dy
                // Ties count as horizontal: start (100,100) and now (130,70) give dx 30 and dy 30,
                // so the pager keeps the gesture.
                if (dx >= dy) {
                    //表示用户正在横向滑动
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // Mostly vertical motion, such as dx 5 and dy 40, lets the parent intercept
                    // and scroll.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
