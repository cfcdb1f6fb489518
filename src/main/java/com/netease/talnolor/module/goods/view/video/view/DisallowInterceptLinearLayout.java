/*
 * Keeps a touch gesture inside this layout by asking its parent not to intercept events until the
 * finger lifts or the gesture is cancelled.
 */
package com.netease.talnolor.module.goods.view.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DisallowInterceptLinearLayout extends LinearLayout {
    public DisallowInterceptLinearLayout(Context context) {
        this(context, null);
    }

    public DisallowInterceptLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisallowInterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Every event other than up or cancel, including moves and extra pointers, repeats the
        // request; up and cancel release it so the parent can intercept later gestures.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The children's result is dropped and true is always returned, so the layout claims every
        // event, even a down on empty space.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
