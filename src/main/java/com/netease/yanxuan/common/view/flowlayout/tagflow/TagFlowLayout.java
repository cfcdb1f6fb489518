/*
 * Measures tag children into wrapped rows and records how many rows the tags really need,
 * regardless of the row limit used for its own height. Children are placed left to right, and one
 * that would cross the right padding starts a new row. CommentTagView reads the counts and
 * positions gathered in measureTags through the getters after measurement. setParams stores the
 * spacing and the row limit in fields inherited from FlowLayout.
 */
package com.netease.yanxuan.common.view.flowlayout.tagflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public class TagFlowLayout extends FlowLayout {

    public int realHeight;
    public int realTagLines = 1;
    public int firstLineViews;
    public int m2rdTagBottom;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void measureTags(int widthMeasureSpec, int heightMeasureSpec) {

        final int widthSize = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);

        int height = 0;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int childLeft = paddingLeft;
        int childTop = paddingTop;

        int lineHeight = 0;

        int lineCount = 1;
        realTagLines = lineCount;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            final int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width);
            final int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // A child that does not fit starts a new row at its left edge, so childLeft jumps to
            // just past that child. A first child wider than the available width already wraps
            // here, which leaves an empty first row.
            if ((childLeft + childWidth + paddingRight) > widthSize) {
                childLeft = paddingLeft + childWidth + (int) horizontalSpacing;
                childTop += verticalSpacing + lineHeight;
                // The new row's height starts from the wrapping child, not from the previous row's
                // maximum.
                lineHeight = childHeight;
                lineCount++;
                if (lineCount == 2) {
                    // The index of the child just before the first wrap, which is the last child
                    // on the first row when no children are GONE.
                    firstLineViews = i - 1;
                }
                // This is written on each wrap; it is set to one before the loop for a single line.
                realTagLines = lineCount;
                if (lineCount == 3) {
                    // Recorded once, when the third row starts: that row's top plus the wrapping
                    // child's height, minus one vertical spacing.
                    m2rdTagBottom = (int) (childTop + childHeight - verticalSpacing);
                }
            } else {
                childLeft += childWidth + horizontalSpacing;
                lineHeight = Math.max(childHeight, lineHeight);
            }
        }

        // With a row limit, the height is capped at the top of row maxRows. For example, maxRows
        // 2, paddingTop 0, lineHeight 30 and spacing 10 cap it at 40, and adding the last
        // lineHeight gives 70. The cap uses the last row's height for every row.
        if (maxRows >= 0) {
            height = (int) Math.min(childTop, paddingTop + (lineHeight + verticalSpacing) * (maxRows - 1));
        } else {
            height = childTop;
        }

        height += lineHeight + paddingBottom;
        realHeight = height;

        setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
    }

    ///////////////////////////////////////NEED PUBLIC///////////////////////////////////////////

    //获得标签的真实行数
    public int getRealTagLines() {
        return realTagLines;
    }

    public int getFirstLineViews() {
        return firstLineViews;
    }

    public int getM2rdTagBottom() {
        return m2rdTagBottom;
    }

    public int getRealHeight() {
        return realHeight;
    }

    ///////////////////////////////////////NEED OVERRIDE///////////////////////////////////////////

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There is no super call, because measureTags sets the measured dimension itself.
        measureTags(widthMeasureSpec, heightMeasureSpec);
    }

    // 设置TagFlowLayout的参数

    public void setParams(int verticalSpace, int horizontalSpace, int maxLines) {
        // maxLines becomes the row limit; a negative value removes the cap in measureTags.
        this.verticalSpacing = verticalSpace;
        this.horizontalSpacing = horizontalSpace;
        this.maxRows = maxLines;
    }
}
