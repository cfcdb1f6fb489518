/*
 * Watches each touch gesture as it passes through and reports, when the finger lifts, whether the
 * movement was mainly vertical and in which direction. The position saved on ACTION_DOWN is
 * compared with the one on ACTION_UP. Every event still goes on to the normal LinearLayout
 * dispatch, so children receive it unchanged.
 */
package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DiscoveryHomeLayout extends LinearLayout {
    /**
     * Screen-absolute coordinates from getRawX and getRawY, so the comparison is unaffected by the
     * layout itself moving during the gesture.
     */
    public float downY;
    public float upY;
    public float downX;
    public float upX;
    public TouchStateChangedListener touchStateListener;

    public DiscoveryHomeLayout(Context context) {
        this(context, null);
    }

    public DiscoveryHomeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryHomeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            upY = ev.getRawY();
            upX = ev.getRawX();
            if (touchStateListener != null) {
                // Vertical travel must strictly dominate: down at (100, 500) and up at (110, 300)
                // gives 10 < 200, and because upY is smaller the listener gets (1, 1). A mostly
                // horizontal drag, or no vertical change at all, reports nothing.
                if (Math.abs(upX - downX) < Math.abs(upY - downY)) {
                    if (upY > downY) {
                        touchStateListener.onTouchStateChanged(1, 2);
                    } else if (upY < downY) {
                        touchStateListener.onTouchStateChanged(1, 1);
                    }
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downX = ev.getRawX();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置监听器
     */
    public void setTouchStateChangedListener(TouchStateChangedListener listener) {
        touchStateListener = listener;
    }

    public interface TouchStateChangedListener {
        /**
         * 竖直方向滑动后抬起时回调，下滑时第二个参数为2，上滑时为1
         */
        void onTouchStateChanged(int oldState, int newState);
    }
}
