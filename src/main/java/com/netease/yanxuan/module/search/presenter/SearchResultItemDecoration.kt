/*
 * Gives grid cells that take one span side and bottom spacing, and paints a white background
 * behind each such cell. getItemOffsets sets the insets, and onDraw then fills each cell's
 * decorated bounds, margins included, so the white also covers that spacing. In onDraw, a
 * left-column cell with no one-span cell after it is widened to the parent's full width. A single
 * bounds Rect is reused for every child drawn.
 */
package com.netease.yanxuan.module.search.presenter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R

class SearchResultItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val sideSpacing = context.resources.getDimensionPixelSize(R.dimen.size_5dp)
    private val bottomSpacing = context.resources.getDimensionPixelSize(R.dimen.category_goods_bottom_margin)
    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if a child's layout params are not GridLayoutManager's; cells of other
        // span sizes get no offsets from this method.
        val layoutParam = view.layoutParams as GridLayoutManager.LayoutParams
        if (layoutParam.spanSize == 1) {
            // Any spanIndex other than 0 counts as the right edge; with sideSpacing 10 px a left
            // cell gets left 10 and right 5, the next cell left 5 and right 10, so the middle gap
            // (5+5) equals the outer edges.
            outRect.left = if (layoutParam.spanIndex == 0) sideSpacing else sideSpacing / 2
            outRect.top = 0
            outRect.right = if (layoutParam.spanIndex == 0) sideSpacing / 2 else sideSpacing
            outRect.bottom = this.bottomSpacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        (0 until parent.childCount).forEach {
            val childView = parent.getChildAt(it)
            val layoutParam = childView.layoutParams as GridLayoutManager.LayoutParams
            if (layoutParam.spanSize == 1) {
                parent.getDecoratedBoundsWithMargins(childView, bounds)
                // Uses child order on screen, so the neighbour is the next attached view, not the
                // next adapter position.
                val nextPosition = it + 1
                var nextView = if (nextPosition < parent.childCount) {
                    parent.getChildAt(nextPosition)
                } else {
                    null
                }
                val nextLayoutParam = nextView?.layoutParams as? GridLayoutManager.LayoutParams
                val nextSpanSize = nextLayoutParam?.spanSize
                // With no next child, nextSpanSize is null, which is also not 1, so the last
                // left-column cell is widened too.
                if (layoutParam.spanIndex == 0 && nextSpanSize != 1) {
                    // 当落单的情况，应该需要拉伸
                    bounds.right = parent.measuredWidth
                }
                canvas.drawRect(bounds, paint)
            }
        }
    }
}
