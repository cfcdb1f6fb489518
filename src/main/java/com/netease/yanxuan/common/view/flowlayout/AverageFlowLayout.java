/*
 * Extends FlowLayout with a fixed-column mode. When maxFixedColumns is positive, every child gets
 * the same exact width, the line width minus paddings and gaps divided by the column count, and a
 * new row starts after that many slots. Each row is as tall as its tallest child, and the total
 * can be capped by the inherited maxRows. Otherwise measuring is left to FlowLayout.
 * readAttributes overrides the parent's reader so it also picks up maxRows and the column count.
 */
package com.netease.yanxuan.common.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;

/**
 * 与FlowLayout的区别在于{@link #onMeasure(int, int)}，它对items尽量按平均宽度平均
 * 与GridLayout的区别，它对每个item的高度不会要求一定统一
 */
public class AverageFlowLayout extends FlowLayout {

    //每行固定的列数，≤0时沿用父类的测量
    public int maxFixedColumns;

    public AverageFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AverageFlowLayout(Context context) {
        super(context);
    }

    public void setHorizontalSpace(float horizontalSpace) {
        this.horizontalSpacing = horizontalSpace;
    }

    public void setMaxFixedColumns(int maxFixedColumns) {
        this.maxFixedColumns = maxFixedColumns;
    }

    public int getMaxFiedColumns() {
        return maxFixedColumns;
    }

    public float getHorizontalSpace() {
        return horizontalSpacing;
    }

    /**
     * 假如设置了{@link #maxFixedColumns}≤0,选择父类的行为，否则重新对每个view计算宽高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxFixedColumns <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int lineWidth = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int rightPadding = getPaddingRight();
        int bottomPadding = getPaddingBottom();

        int lineCount = 0;
        int height = topPadding;
        int maxLineHeight = 0;

        // E.g. width 320, paddings 10 each, 3 columns and spacing 10: 320-20-20 = 280, so each
        // child is 93 px wide after truncation.
        float columnsWidth = lineWidth - leftPadding - rightPadding - (maxFixedColumns - 1) * horizontalSpacing;
        int childWidth = (int) (columnsWidth / maxFixedColumns);

        // One EXACTLY spec is shared by all children; only the height spec depends on each child's
        // params.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

        // 隐藏的子view也占一个列位
        for (int i = 0, count = getChildCount(); i < count; i++, lineCount++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            LayoutParams params = child.getLayoutParams();
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, topPadding + bottomPadding, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            int childHeight = child.getMeasuredHeight();
            // lineCount counts the slots used in the current row; once it reaches maxFixedColumns
            // this child opens a new row and the previous row's tallest height is added.
            if (lineCount >= maxFixedColumns) {
                height += verticalSpacing + maxLineHeight;
                lineCount = 0;
                maxLineHeight = childHeight;
            } else {
                maxLineHeight = Math.max(childHeight, maxLineHeight);
            }
        }
        // Caps the rows above the last at maxRows-1, each counted with the last row's height plus
        // vertical spacing; after the last row is added below, the total stays near maxRows rows.
        // A negative maxRows, the attribute default, turns the cap off.
        if (maxRows >= 0) {
            height = (int) Math.min(height, (topPadding + ((verticalSpacing + maxLineHeight) * (maxRows - 1))));
        }

        // Adds the last row, which the loop never closes.
        height += maxLineHeight;
        height += bottomPadding;
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(lineWidth, height);
    }


    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = ta.getDimensionPixelSize(1, 0);
            verticalSpacing = ta.getDimensionPixelSize(5, 0);
            // The -1 defaults leave both the row cap and the fixed-column mode off when the
            // attributes are absent.
            maxRows = ta.getInt(4, -1);
            maxFixedColumns = ta.getInt(0, -1);
        } finally {
            ta.recycle();
        }
    }
}
