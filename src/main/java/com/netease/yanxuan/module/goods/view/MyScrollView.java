/*
 * A ScrollView that tracks whether a finger is down and turns scroll changes into idle, dragging
 * and settling states for registered ScrollListener objects. A down event records the start point
 * and sets touching. Once a move is judged a horizontal swipe, interception stops so children can
 * take the gesture. Scroll changes during a touch report dragging. Other scroll changes report
 * settling and arm a main-thread poll that reports idle once the offset is unchanged between two
 * polls with no finger down. Up or cancel clears touching and arms the same poll, and detaching
 * drops any pending poll.
 */
package com.netease.yanxuan.module.goods.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ScrollView;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.scroll.ScrollListener;

public class MyScrollView extends ScrollView {


    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Touch point of the last ACTION_DOWN seen in onInterceptTouchEvent, used as the origin for
     * the swipe-direction test.
     */
    public float startY;
    public float startX;

    /**
     * Stays true for the rest of a gesture once a move is judged horizontal, and is reset on each
     * ACTION_DOWN.
     */
    public boolean horizontalSwipe;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL reaches onTouchEvent; it chooses
     * between dragging and settling and holds off the idle state.
     */
    public boolean touching = false;

    /**
     * Reports that the view can scroll in either vertical direction, even at its top or bottom
     * edge.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return true;
    }

    /**
     * A move counts as horizontal when the x distance from the start beats both the y distance and
     * the scaled touch slop. For example, 30 px across and 10 px down counts with a 24 px slop,
     * while 20 px across does not. Once true it stays true, so later vertical drift in the same
     * gesture is not intercepted.
     */
    public boolean isHorizontalSwipe(MotionEvent event) {
        if (!horizontalSwipe) {
            horizontalSwipe = Math.abs(event.getX() - startX) > Math.abs(event.getY() - startY)
                    && Math.abs(event.getX() - startX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return horizontalSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startY = ev.getY();
                startX = ev.getX();
                horizontalSwipe = false;
                touching = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // let horizontal swipes reach the children
                if (isHorizontalSwipe(ev)) {
                    return false;
                }
                break;
            }
        }
        // Down events and moves not yet judged horizontal fall back to the ScrollView's own
        // interception.
        return super.onInterceptTouchEvent(ev);
    }

    // 0: idle, 1: dragging, 2: settling
    public int scrollState = 0;
    // message 1 polls the scroll position until it stops changing while not touched
    public final Handler scrollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Offset from the previous poll; MIN_VALUE means no sample yet, so the first poll after a
        // reset always schedules another.
        public int lastScrollY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final int scrollY = MyScrollView.this.getScrollY();
                // Idle needs two equal samples with no finger down. Samples of 420 then 420 after
                // release report state 0, while 420 then 436 keeps polling.
                if (!touching && lastScrollY == scrollY) {
                    lastScrollY = Integer.MIN_VALUE;
                    setScrollState(0);
                } else {
                    lastScrollY = scrollY;
                    scheduleScrollCheck();
                }
                return true;
            } else {
                return false;
            }
        }
    });

    public final void scheduleScrollCheck() {
        // Removing the pending message first keeps at most one poll queued, so rapid scroll
        // callbacks push the check back 80 ms instead of stacking polls.
        scrollHandler.removeMessages(1);
        scrollHandler.sendEmptyMessageDelayed(1, 80);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (touching) {
            setScrollState(1);
        } else {
            setScrollState(2);
            scheduleScrollCheck();
        }

        // Listeners get every raw scroll change after the state update.
        if (!CollectionUtils.isEmpty(scrollListeners)) {
            for (ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrollChanged(this, l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                scheduleScrollCheck();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void setScrollState(int state) {
        // Listeners hear only real transitions, so repeated scroll callbacks in one phase notify
        // once.
        if (scrollState != state) {
            scrollState = state;
            for (ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // a focused WebView must not make the scroll view jump to it
        if (focused instanceof WebView) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    /**
     * Listeners are called in insertion order; a listener added twice is called twice.
     */
    public List<ScrollListener> scrollListeners = new ArrayList<>();

    public void addScrollListener(ScrollListener scrollListener) {
        scrollListeners.add(scrollListener);
    }

    public interface OnScrollListener {}
}
