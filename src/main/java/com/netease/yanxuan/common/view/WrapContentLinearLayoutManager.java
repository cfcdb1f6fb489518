/*
 * A LinearLayoutManager that sizes its RecyclerView to its items instead of the parent's limits.
 * onMeasure measures the first count items through measureChild, where count is capped by
 * maxCount. Item sizes add up along the orientation, and the largest size is taken across it.
 * Padding is then added, and only the cross-axis result is passed to the default measurement as an
 * EXACTLY spec. If any item fails to measure, the original specs are passed through unchanged.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 包裹内容尺寸LinearLayoutManager
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Caps how many items onMeasure measures. Any negative value, including the default -1,
     * measures every item, and 0 measures none so only padding counts. With maxCount 3, five items
     * measure three and two items measure two.
     */
    public int maxCount = -1;

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs,
                                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentLinearLayoutManager(Context context,
                                          int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * 测量childView，返回包含外边距的宽高，失败时返回null
     */
    public final int[] measureChild(RecyclerView.Recycler recycler, int position) {
        try {
            int[] dimen = new int[2];
            //通过RecyclerView.Recycler获得itemView，并进行测量
            View child = recycler.getViewForPosition(position);
            // Reading the decorated size afterwards includes item decoration insets, and margins
            // are added on top. A 100 px wide child with 8 px side margins reports 116.
            super.measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            dimen[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            dimen[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
            return dimen;
        } catch (Exception e) {
        }
        // Any exception, such as a failed view fetch or layout-params cast, ends here with null,
        // which onMeasure treats as the signal to fall back.
        return null;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int count;
        if (maxCount >= 0 && getItemCount() >= maxCount) {
            count = maxCount;
        } else {
            count = getItemCount();
        }

        for (int i = 0; i < count; i++) {
            int[] dimen = measureChild(recycler, i);
            if (dimen == null || dimen.length != 2) {
                // Falls back to the default measurement with the original specs.
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }
            // Sizes sum along the layout axis, while across it the largest item wins.
            if (getOrientation() == HORIZONTAL) {
                width += dimen[0];
                height = Math.max(height, dimen[1]);
            } else {
                height += dimen[1];
                width = Math.max(width, dimen[0]);
            }
        }

        //内容需要的尺寸
        int desireHeight = height + getPaddingBottom() + getPaddingTop();
        int desireWidth = width + getPaddingLeft() + getPaddingRight();

        //实际需要的尺寸
        if (heightMode != View.MeasureSpec.EXACTLY) {
            heightSize = heightMode == View.MeasureSpec.AT_MOST
                    ? Math.min(desireHeight, heightSize) : desireHeight;
        }
        // Unlike height, width is not clamped to an AT_MOST limit: any non-exact mode takes the
        // full desired width.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            widthSize = desireWidth;
        }

        // In a vertical list whose widest item is 120 px, with 8 px padding on each side and width
        // AT_MOST 300, the width is forced to exactly 136.
        if (getOrientation() == HORIZONTAL) {
            super.onMeasure(recycler, state, widthSpec, View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(recycler, state, View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY), heightSpec);
        }
    }
}
