/*
 * Staggered grid layout manager whose smooth scroll always aligns the target item's start with the
 * start of the list. Position lookups use the layout position stored in each child's layout
 * params. The scroll direction is chosen by comparing the target with the position of the first
 * attached child.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SmoothStaggeredLayoutManager extends StaggeredGridLayoutManager {
    public SmoothStaggeredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SmoothStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    private int getFirstChildPosition() {
        return getChildCount() != 0 ? this.getPosition(this.getChildAt(0)) : 0;
    }

    @Override
    public int getPosition(View child) {
        // Uses the layout position, the one the current layout pass placed the view at, read from
        // the child's params.
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller aims along the y axis, so this assumes a vertical list.
        RecyclerView.SmoothScroller sScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                int direction = calculateScrollDirectionForPosition(targetPosition);
                PointF outVector;
                if (direction == 0) {
                    return null;
                } else {
                    outVector = new PointF(0, direction);
                }
                return outVector;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Ignores the snap preference and always moves the item's start to the box start.
                // Example: an item at 300px in a box starting at 0 gives -300.
                return boxStart - viewStart;
            }
        };
        sScroller.setTargetPosition(position);
        startSmoothScroll(sScroller);
    }

    /**
     * Returns 1 to scroll down when the target is at or after the first attached child, and -1
     * otherwise. An empty layout also gives -1. Example: first child at position 10 and target 4
     * give -1.
     */
    public final int calculateScrollDirectionForPosition(int position) {
        if (getChildCount() == 0) {
            return -1;
        }
        final int firstChildPos = getFirstChildPosition();
        return position >= firstChildPos ? 1 : -1;
    }
}
