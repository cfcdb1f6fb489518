/*
 * Lays children left to right, wrapping to a new row when the next one would cross the right
 * padding, and widens the gaps in each full row so its items span the width. onMeasure measures
 * the children, works out one gap per row and stores them in columnSpacings in row order. onLayout
 * then places the children row by row and reads each row's gap by index, so it depends on the list
 * from the latest measure pass. Spacing comes from the FlowLayout styleable or the setters.
 */
package com.netease.yanxuan.common.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局，内容超出宽度后自动换行，并按每行剩余的宽度拉大item之间的间距，使每行内容填充满；
 * 最后一行只有在item不少于5个时才会填充满。
 */
public class AutoFillFlowLayout extends ViewGroup {

    //同一行控件之间的间距
    public float horizontalSpacing;
    /**
     * Gap between rows, added once per wrap in both passes.
     */
    public float verticalSpacing;

    /**
     * One entry per row, indexed by row number and rebuilt on every measure; onLayout falls back
     * to horizontalSpacing for rows past its end.
     */
    public List<Integer> columnSpacings = new ArrayList<>();

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // try/finally recycles the TypedArray even when reading throws.
        try {
            horizontalSpacing = ta.getDimensionPixelSize(1, 0);
            verticalSpacing = ta.getDimensionPixelSize(5, 0);
        } finally {
            ta.recycle();
        }
    }

    public void setHorizontalSpacing(float spacing) {
        this.horizontalSpacing = spacing;
    }

    public void setVerticalSpacing(float spacing) {
        this.verticalSpacing = spacing;
    }

    /**
     * Created from code, both spacings stay 0 until the setters are called.
     */
    public AutoFillFlowLayout(Context context) {
        super(context);
    }

    public AutoFillFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int rightPadding = getPaddingRight();
        int horizontalSpacing = (int) this.horizontalSpacing;
        // Gap for row 0, once a measure pass has filled the list.
        if (columnSpacings.size() > 0)
            horizontalSpacing = columnSpacings.get(0);

        int lineHeight = 0;
        int lastLine = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same wrap test as onMeasure, so rows split at the same children as long as the width
            // matches the measured one.
            if (childLeft + childWidth + rightPadding > maxWidth) {
                //换行
                childLeft = 0;
                childLeft += getPaddingLeft();
                childTop += verticalSpacing + lineHeight;
                lastLine++;
                if (columnSpacings.size() > lastLine)
                    horizontalSpacing = columnSpacings.get(lastLine);
                else
                    horizontalSpacing = (int) this.horizontalSpacing;
                lineHeight = childHeight;
            } else {
                lineHeight = Math.max(childHeight, lineHeight);
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            // The gap is added after every child, including the last on a row; the wrap test above
            // absorbs that trailing gap.
            childLeft += childWidth + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        lineWidth = View.resolveSize(lineWidth, widthMeasureSpec);
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int rightPadding = getPaddingRight();
        int bottomPadding = getPaddingBottom();
        int length = leftPadding;
        int lineCount = 0;
        int height = topPadding;
        int maxLineHeight = 0;

        // Cleared so gaps from an earlier pass cannot shift the row indexes.
        columnSpacings.clear();

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            LayoutParams params = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, leftPadding + rightPadding, params.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, topPadding + bottomPadding, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // length now holds left padding plus, for each item on the row, its width and one
            // trailing gap.
            if (length + childWidth + rightPadding > lineWidth) {
                //换行
                if (lineCount > 1) {
                    float spacing = horizontalSpacing;
                    // Spreads the leftover width over the lineCount-1 gaps; e.g. width 300, no
                    // padding, spacing 10 and three 80 px items give length 270, so
                    // (300-270+10)/2+10 = 30, and 3*80+2*30 fills 300 exactly. The int cast
                    // truncates, so a few pixels may remain.
                    int space = (int) ((lineWidth - length - rightPadding + spacing) / (lineCount - 1) + spacing);
                    // Keeps the gap at least as wide as the configured spacing.
                    if (spacing > space)
                        space = (int) spacing;
                    columnSpacings.add(space);
                } else {
                    // A row with one item, or the empty row left when the very first child is
                    // already too wide, gets the plain spacing.
                    columnSpacings.add((int) horizontalSpacing);
                }


                length = leftPadding;
                length += childWidth;
                length += (int) horizontalSpacing;

                //换行
                height += verticalSpacing + maxLineHeight;
                maxLineHeight = childHeight;
                // The wrapping child opens the new row, so the count restarts at 1 and its width
                // and gap are already in length.
                lineCount = 1;
            } else {
                length = (int) (length + childWidth + horizontalSpacing);
                maxLineHeight = Math.max(childHeight, maxLineHeight);
                lineCount++;
            }
        }


        // Skipped when no child is visible, which leaves the list empty.
        if (lineCount > 0) {
            //最后一行：不少于5个item时才拉大间距填满整行
            if (lineCount >= 5) {
                float spacing = horizontalSpacing;
                int space = (int) ((lineWidth - length - rightPadding + spacing) / (lineCount - 1) + spacing);
                if (spacing > space)
                    space = (int) spacing;
                columnSpacings.add(space);
            } else {
                // A last row with fewer than five items keeps the configured gap and stays
                // left-aligned instead of stretching.
                columnSpacings.add((int) horizontalSpacing);
            }

        }

        // Adds the last row's height, which the loop only counts when a later wrap occurs.
        height += maxLineHeight;
        height += bottomPadding;
        // resolveSize caps the height at an AT_MOST limit or replaces it with an EXACTLY size.
        height = View.resolveSize(height, heightMeasureSpec);
        // The reported width is the full available width, not the widest row.
        setMeasuredDimension(lineWidth, height);
    }

}
