/*
 * Watches touches without consuming them. dispatchTouchEvent records the down position and, on up,
 * measures the drag; onPullEnd then asks the first PullableListView child whether it may be pulled
 * that way. The loading flag allows one load at a time, and only refreshFinish or loadMoreFinish
 * clears it. The result code passed to either is kept for getLastResult.
 */
package com.qiyukf.unicorn.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a PullableListView: pulling it down past its top asks for a refresh, pulling it up past
 * its end asks for more; the owner tells when the load is done.
 */
public class PullToRefreshLayout extends FrameLayout {

    /**
     * Told when the user pulls the list for a refresh or for more.
     */
    public interface OnRefreshListener {

        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * Result codes passed to refreshFinish and loadMoreFinish.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;

    private OnRefreshListener listener;
    private final int touchSlop;
    private float downY;
    private boolean loading;
    /**
     * SUCCEED until a load has ended.
     */
    private int lastResult = SUCCEED;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's distance a touch must move to count as a drag, scaled for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first child that is a PullableListView, or null when there is none.
     */
    private PullableListView list() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PullableListView) {
                return (PullableListView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved down. ACTION_CANCEL is not handled, so a
                // cancelled gesture starts nothing.
                onPullEnd(ev.getY() - downY);
                break;
            default:
                break;
        }
        // Events still reach the children, so the list scrolls normally.
        return super.dispatchTouchEvent(ev);
    }

    private void onPullEnd(float dy) {
        PullableListView list = list();
        // Nothing starts while a load is pending, or with no listener or list. Drags shorter than
        // four touch slops are ignored: with a 24 px slop, a pull must travel 96 px.
        if (loading || listener == null || list == null || Math.abs(dy) < touchSlop * 4) {
            return;
        }
        // A downward drag refreshes only when the list allows a pull down; an upward drag loads
        // more only when it allows a pull up.
        if (dy > 0 && list.canPullDown()) {
            loading = true;
            listener.onRefresh(this);
        } else if (dy < 0 && list.canPullUp()) {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    /**
     * Must be called after onRefresh whatever the outcome, or no further pull is accepted.
     */
    public void refreshFinish(int result) {
        loading = false;
        lastResult = result;
    }

    /**
     * The load is done: SUCCEED, FAIL or NO_MORE.
     */
    public void loadMoreFinish(int result) {
        loading = false;
        lastResult = result;
    }

    public int getLastResult() {
        return lastResult;
    }
}
