/*
 * Makes RecyclerView smooth scrolls stop with the target item's top edge aligned to the list's
 * top, whatever the scroll direction.
 */
package com.netease.talnolor.listener

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 平滑滚动定位
 *
 */
class SnapLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        // 顶部对齐
        return SNAP_TO_START
    }
}
