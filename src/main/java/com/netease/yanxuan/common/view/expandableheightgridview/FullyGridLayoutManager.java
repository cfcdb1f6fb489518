/*
 * Extends GridLayoutManager so the RecyclerView's measured size comes from its items. Each adapter
 * position is measured in turn through measureChild into the shared childSizes buffer. onMeasure
 * adds up one item per row, or per column when horizontal, and falls back to the given size only
 * where the spec is EXACTLY.
 */
package com.netease.yanxuan.common.view.expandableheightgridview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.talnolor.common.util.LogUtil;

/**
 * Sizes itself from its items instead of the space offered, so a wrap_content grid can
 * take its full extent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused for every item: index 0 receives width and index 1 height, both
     * including margins.
     */
    public int[] childSizes = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Does nothing past the adapter's end, and a GONE view counts as zero size. If measuring
     * throws, the exception is reported and recvSize keeps the previous item's values.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
            int heightSpec, int[] recvSize) {
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view.getVisibility() == View.GONE) {
                    recvSize[0] = 0;
                    recvSize[1] = 0;
                    return;
                }
                //for support decoration
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view
                        .getLayoutParams();
                // Measures with the manager's own item decoration insets, which the decorated
                // sizes below include, before the margins are added.
                super.measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                recvSize[0] = width + lp.leftMargin + lp.rightMargin;
                recvSize[1] = height + lp.bottomMargin + lp.topMargin;
            } catch (Exception e) {
                LogUtil.reportException(e);
            }
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
            int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        //measure the child's size with UNSPECIFIED traced
        int width = 0;
        int height = 0;
        int childCount = state.getItemCount();
        int spanCount = getSpanCount();
        // Takes the size of the first item in each row. For example, vertical with spanCount 3 and
        // 7 items adds the heights of items 0, 3 and 6, giving three rows, and the width is item
        // 0's width.
        for (int i = 0; i < childCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);
            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width += childSizes[0];
                }
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += childSizes[1];
                }
                if (i == 0) {
                    width = childSizes[0];
                }
            }
        }
        //here should be careful if the parent was RecyclerView and the size was set to
        //wrap_content,so the width or height should use EXACTLY
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
        // Asks for another layout pass once the size from the items has been set.
        requestLayout();
    }
}
