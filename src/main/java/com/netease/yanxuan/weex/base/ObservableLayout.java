/*
 * A FrameLayout that can swallow all touches, and otherwise shows each touch event to a single
 * stored listener before normal dispatch. Because setOnTouchListener is overridden to keep the
 * listener here, the listener only observes: its return value never stops the children from
 * getting the event.
 */
package com.netease.yanxuan.weex.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ObservableLayout extends FrameLayout {
    private View.OnTouchListener mTouchListener;

    private boolean blockTouch;

    public ObservableLayout(Context context) {
        super(context);
    }

    public ObservableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While blocked, returning true consumes the event, so neither the listener nor any child
        // sees it.
        if (blockTouch){
            return true;
        }
        if (mTouchListener != null) {
            mTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        mTouchListener = onTouchListener;
    }

    public void setBlockTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }
}
