/*
 * Insets and paints white backgrounds behind single-span items of a grid RecyclerView, leaving
 * wider items untouched. getItemOffsets gives each single-span item a bottom margin and side
 * insets that depend on its span index, and onDraw fills each such item's decorated area white.
 * Both casts assume every child carries GridLayoutManager layout params.
 */
package com.netease.yanxuan.module.goods.presenter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R

class BrandIndexItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    @JvmField
    val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.yx_spacing)
    @JvmField
    val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.category_goods_bottom_margin)
    @JvmField
    val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    @JvmField
    val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 只有 spanSize == 1 的 item 需要添加 spacing
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanSize = layoutParams.spanSize

        if (spanSize == 1) {
            // With spacing 20, an item at span index 0 gets 20 left and 10 right, and any other
            // gets 10 left and 20 right.
            outRect.left = if (layoutParams.spanIndex == 0) spacing else spacing / 2
            outRect.top = 0
            outRect.right = if (layoutParams.spanIndex == 0) spacing / 2 else spacing
            outRect.bottom = bottomMargin
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanSize = layoutParams.spanSize

            if (spanSize == 1) {
                // These bounds include the insets from getItemOffsets, so the white fill also
                // covers the spacing around the item.
                parent.getDecoratedBoundsWithMargins(view, bounds)

                // Span size of the next view, if there is one
                val nextViewSpanSize = (if (parent.childCount > i + 1)
                    parent.getChildAt(i + 1)?.layoutParams as? GridLayoutManager.LayoutParams
                else null)?.spanSize

                // A first-column item with no single-span child after it in layout order is taken
                // as alone in its row.
                if (layoutParams.spanIndex == 0 && (nextViewSpanSize == null || nextViewSpanSize != 1)) {
                    // Full width if no other item follows in the same row
                    bounds.right = parent.measuredWidth
                    // draw up to the right edge of the parent
                    c.drawRect(bounds, paint)
                } else {
                    c.drawRect(bounds, paint)
                }
            }
        }
    }
}
