/*
 * Item decoration that spaces grid cells horizontally and gives each item one vertical gap.
 * getItemOffsets finds the cell's column from staggered or plain grid layout params, or from its
 * adapter position when params are absent. It then splits spacing between left and right so that
 * each gap between neighbours adds up to spacing. Full-width items get only the vertical gap,
 * placed above or below by includeEdge.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.single;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView的GridLayoutManager布局样式间隔样式
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {

    public int spacing;         // 间距
    public int spanCount;       // 每行显示个数
    public int verticalSpacing;
    /**
     * False puts verticalSpacing below each item, true above it.
     */
    public boolean includeEdge = false;

    public SimpleGridDivider(@IntRange(from = 1) int spanCount, int spacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * 设置竖直间距放在item顶部(true)还是底部(false)
     *
     * @param includeEdge 是否放在顶部
     */
    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A zero or negative span count leaves the offsets untouched, which also avoids dividing
        // by zero below.
        if (spanCount <= 0) {
            return;
        }
        // 当前位置
        int position = parent.getChildAdapterPosition(view);
        int spanIndex;
        boolean fullSpan = false;

        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params != null) {
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                spanIndex = lp.getSpanIndex();
                fullSpan = lp.isFullSpan();
            } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // In a plain grid an item is full width when it spans every column.
                fullSpan = lp.getSpanSize() == spanCount;
                spanIndex = lp.getSpanIndex();
            } else {
                // Other layout params are treated as the first column, so the item gets no left
                // offset.
                spanIndex = 0;
            }
        } else {
            spanIndex = position % spanCount;
        }

        if (fullSpan) {
            outRect.set(0, includeEdge ? verticalSpacing : 0, 0, includeEdge ? 0 : verticalSpacing);
            return;
        }
        // item左侧间距
        int left = spacing * spanIndex / spanCount;
        // item右侧间距
        int right = (spacing * (spanCount - spanIndex - 1)) / spanCount;


        // With spanCount 2 and spacing 10, column 0 gets left 0 and right 5, and column 1 gets
        // left 5 and right 0, so the gap between them is 10 and the outer edges get none.
        outRect.set(left, includeEdge ? verticalSpacing : 0, right, includeEdge ? 0 : verticalSpacing);
    }
}
