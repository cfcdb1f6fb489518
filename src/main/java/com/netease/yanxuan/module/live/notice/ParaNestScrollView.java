/*
 * Frame layout that expects two children, a header and then a RecyclerView, and slides the list
 * vertically to cover or uncover the header as the finger drags. Touch down records the finger's
 * raw Y and the list's offset. Each move sets a new offset clamped between 0 and the header's
 * measured height, which onSizeChanged stores. Every event is still passed to super, so the
 * children keep receiving touches.
 */
package com.netease.yanxuan.module.live.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ParaNestScrollView extends FrameLayout {

    private View headerView;
    private RecyclerView mRecyclerView;
    private float downRawY;
    private float downTranslationY;
    private float maxTranslationY;

    public ParaNestScrollView(Context context) {
        this(context, null);
    }

    public ParaNestScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParaNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // With any other child layout, or a second child that is not a RecyclerView, both fields
        // stay unset.
        if (getChildCount() != 2) {
            return;
        }
        if (getChildAt(1) instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) getChildAt(1);
            headerView = getChildAt(0);
        }
    }

    /**
     * 按下时记录位置，移动时让列表在0到头部高度之间跟随手指平移
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down and move events are recorded here and then passed on to super like all
                // other actions, so the children still receive them.
                downRawY = ev.getRawY();
                // Moves are measured from this offset, so each drag continues from where the list
                // already sits.
                downTranslationY = mRecyclerView.getTranslationY();
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // A move applies only when dragging up while the list is below 0, or dragging down
                // while it is above the maximum.
                if (mRecyclerView.getTranslationY() > 0 && ev.getRawY() - downRawY < 0
                        || mRecyclerView.getTranslationY() < maxTranslationY && ev.getRawY() - downRawY > 0) {
                    // For example, an offset of 100 at touch down and a finger moved up by 30
                    // gives 70; moved up by 150 gives -50, which is clamped to 0.
                    float transY = downTranslationY + (ev.getRawY() - downRawY);
                    transY = transY < 0 ? 0 : Math.min(transY, maxTranslationY);
                    mRecyclerView.setTranslationY(transY);
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Taken from the header's measured height, so the list can slide at most far enough to
        // uncover the whole header.
        maxTranslationY = headerView.getMeasuredHeight();
    }

}
