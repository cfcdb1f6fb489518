/*
 * Sets spacing around each item of a grid or staggered-grid RecyclerView. The span index and
 * full-row flag come from the child's layout params. Without params, the column is the adapter
 * position modulo spanCount. Full-row items get only a bottom gap. Other items split the
 * horizontal spacing between their left and right edges.
 */
package com.netease.yanxuan.module.explore;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExploreDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int firstItemBottomSpacing;
    public int spacing;
    public int bottomSpacing;

    public ExploreDividerItemDecoration(@IntRange(from = 1L) int spanCount, int firstItemBottomSpacing, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.firstItemBottomSpacing = firstItemBottomSpacing;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // This guard keeps the divisions below from dividing by zero, so a non-positive spanCount
        // adds no offsets.
        if (spanCount <= 0) {
            return;
        }

        //获取position 和 span的indexd下标
        int position;
        int spandIndex;
        //是否完全占据列
        boolean isFullSpan = false;
        position = parent.getChildAdapterPosition(view);


        if (view.getLayoutParams() != null) {
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                spandIndex = params.getSpanIndex();
                isFullSpan = params.isFullSpan();
            } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                isFullSpan = params.getSpanSize() == spanCount ? true : false;
                spandIndex = params.getSpanIndex();
            } else {
                // Other layout params are treated as the first column and never as full span.
                spandIndex = 0;
            }
        } else {
            //没有布局参数时按位置推算列下标
            int col = position % spanCount;
            spandIndex = col;
        }
        //占满整行的条目
        if (isFullSpan) {
            // Only adapter position 0 gets firstItemBottomSpacing; no side offsets, so the item
            // keeps the full row width.
            int bottom = position == 0 ? firstItemBottomSpacing : bottomSpacing;
            outRect.set(0, 0, 0, bottom);
        } else {
            //left和right分两次减，为了确保任何场景下都能等分宽度
            int left = spacing * spandIndex / spanCount;
            int right = spacing * (spanCount - spandIndex - 1) / spanCount;
            int top = 0;
            outRect.set(left, top, right, bottomSpacing);
        }
    }
}
