/*
 * Keeps touch gestures inside this layout. While a gesture runs, it asks the parent not to
 * intercept. It lifts that request on up or cancel, and it reports every event as consumed.
 */
package com.netease.yanxuan.module.goods.view.deprecatedvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DisallowInterceptLinearLayout extends LinearLayout {
    public DisallowInterceptLinearLayout(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisallowInterceptLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisallowInterceptLinearLayout(Context context) {
        this(context, null);
    }

    // 拦截视频的touch事件， 不上抛到父控件。
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // 当手指抬起或者事件结束的时候，再让父控件处理事件
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Children still get the event, but true is returned whatever they did. That way this view
        // keeps receiving the rest of the gesture even when no child handled the down event.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
