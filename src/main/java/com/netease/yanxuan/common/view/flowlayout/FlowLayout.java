/*
 * Flows visible children into rows, wrapping when the next child would cross the right padding
 * edge; onMeasure and onLayout run the same wrap walk, so the measured height matches the rows
 * that are placed. GONE children take no space. Once maxRows rows are full, the remaining children
 * are left out of the height and laid out with zero size.
 */
package com.netease.yanxuan.common.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;

/**
 * Lays its children out left to right and starts a new row where the next child no longer fits,
 * with the given spacing between children and rows. A non-negative maxRows caps the rows shown.
 */
public class FlowLayout extends ViewGroup {
    public float horizontalSpacing;
    public float verticalSpacing;
    public int maxRows = -1;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // The spacings and row cap come from the FlowLayout styleable by index; recycle runs in
        // finally so the TypedArray is returned even if reading throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = ta.getDimensionPixelSize(1, 0);
            verticalSpacing = ta.getDimensionPixelSize(5, 0);
            maxRows = ta.getInt(4, -1);
        } finally {
            ta.recycle();
        }
    }

    public void setHorizontalSpacing(float spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(float spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    public float getVerticalSpacing() {
        return verticalSpacing;
    }

    /**
     * Shows at most this many rows; a negative count shows them all.
     */
    public void setMaxLine(int maxLine) {
        maxRows = maxLine;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec's size whatever its mode, so rows wrap at the width the parent
        // offers.
        int width = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);
        int right = width - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A child too wide for an empty row still takes that row alone, since a wrap only
            // happens once something is on the row. Example: width 300, no padding, spacing 10 and
            // children 100 wide: the third child starts at 220, 320 exceeds 300, so it opens row
            // two.
            if (childLeft + childWidth > right && childLeft > getPaddingLeft()) {
                // The first row is always shown; the cap is checked only when a wrap would add a
                // row.
                if (maxRows >= 0 && rows >= maxRows) {
                    break;
                }
                rows++;
                childLeft = getPaddingLeft();
                // childTop is an int, so the compound assignment truncates the float spacing.
                childTop += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            childLeft += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = childTop + lineHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int rows = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same wrap test as onMeasure; once full is set it stays set, so no later child is
            // placed even if it would fit.
            if (!full && childLeft + childWidth > right && childLeft > getPaddingLeft()) {
                if (maxRows >= 0 && rows >= maxRows) {
                    full = true;
                } else {
                    rows++;
                    childLeft = getPaddingLeft();
                    childTop += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
            }
            if (full) {
                // Children past the last row get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
