/*
 * Keeps a target view aligned with the bottom of a RecyclerView when the list becomes shorter than
 * its baseline height. attachTo registers a global layout listener that keeps the first nonzero
 * measured height as the baseline and calls adjustScroll whenever a later layout is shorter.
 * adjustScroll posts a scroll that closes the gap between the two bottoms, then drops the target,
 * so setTargetView must be called again before each adjustment.
 */
package app.order;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;

/**
 * RecyclerView 高度变小时调整滑动，使目标 View 底部与 RecyclerView 底部对齐
 */

public class ScrollAdjuster {
    public View targetView;
    public RecyclerView recyclerView;
    public int baselineHeight;

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void attachTo(HTRefreshRecyclerView refreshRecyclerView) {
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int recyclerViewHeight = getRecyclerView().getMeasuredHeight();
                // A zero height is not kept, so the first nonzero height becomes the baseline, and
                // it never changes after that.
                if (baselineHeight == 0) {
                    baselineHeight = recyclerViewHeight;
                }
                //需要调整滑动
                if (recyclerViewHeight < baselineHeight) {
                    adjustScroll();
                }
            }
        });
    }

    public final void adjustScroll() {
        // Posted so that positions are read on a later turn of the message loop, after the current
        // layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView == null) {
                    return;
                }
                int[] locationOfRecyclerView = new int[2];
                int[] locationOfTargetView = new int[2];
                getRecyclerView().getLocationInWindow(locationOfRecyclerView);
                targetView.getLocationInWindow(locationOfTargetView);
                if (locationOfTargetView[1] + targetView.getMeasuredHeight() != locationOfRecyclerView[1] + getRecyclerView().getMeasuredHeight()) {
                    // A positive delta moves content up; for example, a target bottom at 900 and a
                    // list bottom at 800 scroll by 100.
                    getRecyclerView().smoothScrollBy(0, locationOfTargetView[1] + targetView.getMeasuredHeight() - locationOfRecyclerView[1] - getRecyclerView().getMeasuredHeight());
                }
                targetView = null;
            }
        });

        recyclerView.invalidate();
    }

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
