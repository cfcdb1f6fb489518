/*
 * A linear layout manager whose smooth scrolls align the target item's start with the start of the
 * list, shifted by a one-time scrollOffset that is cleared after use.
 */
package com.netease.yanxuan.module.home.newItem;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    /**
     * Extra pixels added to the next fit distance. It is set before smoothScrollToPosition and
     * cleared once calculateDtToFit reads it.
     */
    public int scrollOffset;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new PositionScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public class PositionScroller extends LinearSmoothScroller {

        public PositionScroller(Context context) {
            super(context);
        }


        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction toward the target comes from the enclosing layout manager, which
            // accounts for its orientation and reverse layout.
            return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }


        /**
         * Ignores viewEnd, boxEnd and snapPreference so the item's start always meets the box
         * start. For example, boxStart 0, viewStart 200 and offset 40 give 0 - 200 + 40 = -160.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            //强制boxStart减viewStart
            int r = boxStart - viewStart + scrollOffset;
            // Clearing the offset makes it apply to only one fit calculation, so the next scroll
            // starts from zero unless the offset is set again.
            scrollOffset = 0;
            return r;
        }

    }
}
