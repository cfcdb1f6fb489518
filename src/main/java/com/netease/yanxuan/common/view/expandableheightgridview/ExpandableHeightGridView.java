/*
 * Extends GridView so that, while expanded, it measures every row and takes the full content
 * height instead of scrolling inside a limited height. Move gestures from both touch and generic
 * motion input are declined rather than passed to the grid.
 */
package com.netease.yanxuan.common.view.expandableheightgridview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 一个可以自适应高度的 GridView
 */
public class ExpandableHeightGridView extends GridView {
    public boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // MEASURED_SIZE_MASK is the largest size a measure spec can hold, so AT_MOST with it
            // lets the grid grow to all of its rows.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置当前view展开
     */
    public void setExpanded(boolean isExpanded) {
        expanded = isExpanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @SuppressLint({"NewApi", "NewApi" })
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Move events are reported as not handled and never reach GridView's own handling.
        if (event.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
