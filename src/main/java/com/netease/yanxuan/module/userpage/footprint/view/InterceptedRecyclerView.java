/*
 * A refreshable RecyclerView that stops a tap on the sticky header strip from also clicking the
 * item drawn beneath it. Both constructors add a scroll listener. On each scroll it measures the
 * first child once that child is a sticky header view holder, and stores the child's height and a
 * full-width rectangle at the top. While showHeader is true, a press inside that rectangle sets
 * the intercepting flag and a release there is turned into a cancel. The flag clears on any
 * release or cancel.
 */
package com.netease.yanxuan.module.userpage.footprint.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;

public class InterceptedRecyclerView extends HTRefreshRecyclerView {

    public Rect headerRect = new Rect();

    public boolean showHeader = false;

    public int headerHeight = 0;

    /**
     * Set by a press inside the header strip and cleared by the next up or cancel. Callers read it
     * through isIntercepting.
     */
    public boolean intercepting = false;

    public InterceptedRecyclerView(Context context) {
        super(context);
        addScrollListener();
    }

    public InterceptedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addScrollListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The test uses y <= bottom, so the bottom edge counts as header. Until a height is
        // measured the rect is empty and only y <= 0 matches.
        if (showHeader && ev.getY() <= headerRect.bottom) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    intercepting = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // When clicking header, this is to prevent children ITEM's click_action triggered.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
            }
        }
        // This runs after the rewrite above, so a release turned into a cancel still clears the
        // flag.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            intercepting = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void updateHeaderBounds(RecyclerView recyclerView) {
        // The header is measured only once. After a non-zero height is stored, every later scroll
        // returns here. If the first child is not a sticky holder, the height stays 0 and the
        // check runs again on the next scroll.
        if (headerHeight != 0) return;
        if (recyclerView == null || recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager.getChildCount() == 0) return;
        View headerView = layoutManager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(headerView);
        if ((holder instanceof TStickyRecycleViewHolder)) {
            headerHeight = headerView.getMeasuredHeight();
            // For a 120px header this gives rect (0, 0, width, 120), and touches with y up to 120
            // count as header touches.
            headerRect.set(0, 0, getMeasuredWidth(), headerHeight);
        }
    }

    public final void addScrollListener() {
        addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                InterceptedRecyclerView.this.updateHeaderBounds(recyclerView);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    public boolean isIntercepting() {
        return intercepting;
    }

    public void setShowHeader(boolean show) {
        showHeader = show;
    }
}
