/*
 * A ScrollView that reports whether the user is dragging it. It watches each touch event before
 * normal dispatch and records the scroll offset on down. It switches to DRAGGING on a move that
 * changed that offset and back to IDLE on up or cancel. The listener is told only when the state
 * actually changes.
 */
package com.netease.yanxuan.module.refund.info.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚动状态改变监听
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(State newState);
    }

    public enum State {
        IDLE,
        DRAGGING
    }

    public float lastScrollY = 0;
    public OnScrollChangedListener scrollListener;
    public State state = State.IDLE;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Repeated calls with the same state are dropped, so many ACTION_MOVE events produce one
     * DRAGGING callback.
     */
    public final void setState(State state) {
        if (this.state != state) {
            this.state = state;
            if (scrollListener != null) {
                scrollListener.onScrollChanged(state);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Baseline offset for this gesture. A move that leaves the offset unchanged, for
                // example when already at an edge, keeps the state IDLE.
                lastScrollY = getScrollY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() != lastScrollY) {
                    setState(State.DRAGGING);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setState(State.IDLE);
                break;
        }
        // Always delegates, so the state tracking never changes how scrolling or child touches
        // behave.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        scrollListener = scrollChangedListener;
    }
}
