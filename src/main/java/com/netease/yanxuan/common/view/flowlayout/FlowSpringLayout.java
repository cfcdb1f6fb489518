/*
 * Arranges children left to right and starts a new row whenever the next child would not fit, much
 * like a chip group. onMeasure takes its height from measureFlowHeight, which records both the
 * full height of all rows (extentHeight) and the height capped at lineLimit rows (shrinkHeight),
 * and reports the capped one. onLayout then places children row by row until the given height runs
 * out and counts the placed ones in visibleViewCount. The two heights are valid after a measure
 * pass, and the count is valid after a layout pass.
 */
package com.netease.yanxuan.common.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;

import java.util.List;

/**
 * Desc:
 * 水平聚拢的流式布局
 * 类似Android原型的Chip group
 */

public class FlowSpringLayout extends ViewGroup {
    public int lineSpacing;
    public int itemSpacing;
    /**
     * Sets how many rows count toward shrinkHeight; the default is one row.
     */
    public int lineLimit = 1;  //末尾最多压缩行数
    public int shrinkHeight;  //压缩高度
    public int extentHeight;  //完全展开高度
    public int visibleViewCount;  //可见item数量

    public FlowSpringLayout(Context context) {
        this(context, null);
    }

    public FlowSpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }


    public int getExtentHeight() {
        return extentHeight;
    }

    public int getShrinkHeight() {
        return shrinkHeight;
    }


    public int getVisibleViewCount() {
        return visibleViewCount;
    }


    public void setLine(int line) {
        // The new limit is applied on the next measure pass.
        lineLimit = line;
    }

    /**
     * Example: no padding, width 100, itemSpacing 10, lineSpacing 8, three children each 40 wide
     * and 20 tall, lineLimit 2. The first two fit (sumH reaches 100), and the third wraps, so both
     * heights grow by 28. The end adds 20, so each height is 48. With lineLimit 1, the wrap adds
     * only 20 to shrinkHeight, giving 20.
     */
    public final int measureFlowHeight(int widthMeasureSpec, int heightMeasureSpec) {
        shrinkHeight = 0;
        extentHeight = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        shrinkHeight += (top + bottom);
        extentHeight = shrinkHeight;
        int width = View.resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec) - left - right;
        // 当前行可使用的宽度
        if (width < 0) return top + bottom;
        int count = getChildCount();
        int currentLine = 1;  //当前行
        boolean isVisibleLineFirstChild = true;
        int visibleLineHeight = 0;
        int sumH = left;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, left + right, lp.width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, top + bottom, lp.height));
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // A row's height here is the measured height of its first visible child, not the
            // tallest child in the row.
            if (isVisibleLineFirstChild) {
                visibleLineHeight = childH;
                isVisibleLineFirstChild = false;
            }
            //换行,加上item本身宽度超过剩余宽度,加上item宽度超过最大宽度,换行
            if (sumH + childW > width) {
                // A finished row always adds its height plus spacing to extentHeight. shrinkHeight
                // gets the row height plus spacing before the limit row, the bare height at the
                // limit row, and nothing for rows past the limit.
                extentHeight += (visibleLineHeight + lineSpacing);
                if (currentLine < lineLimit) {
                    shrinkHeight += (visibleLineHeight + lineSpacing);
                } else if (currentLine == lineLimit) {
                    //+item高度
                    shrinkHeight += visibleLineHeight;
                }
                sumH = left + childW + itemSpacing;  //重新累加一个item
                visibleLineHeight = childH;
                currentLine++;
            } else {
                sumH += (childW + itemSpacing);
            }
        }
        // The last row is still open when the loop ends, so its height is added here. It counts
        // toward shrinkHeight only when it lies within the limit.
        extentHeight += visibleLineHeight;
        if (currentLine <= lineLimit) {
            shrinkHeight += visibleLineHeight;
        }
        // The capped height is resolved against the spec, so an exact parent height overrides it.
        return View.resolveSize(shrinkHeight, heightMeasureSpec);
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        // Indices 1 and 5 of the FlowLayout styleable are read as pixel sizes that default to 0.
        // recycle sits in finally, so the array is released even if a read throws.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            itemSpacing = a.getDimensionPixelSize(1, 0);
            lineSpacing = a.getDimensionPixelSize(5, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The count is reset first, so an early return leaves it at zero.
        visibleViewCount = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int width = r - l - paddingLeft - paddingRight;
        // 当前行可使用的宽度
        int height = b - t - paddingTop - paddingBottom;
        // 剩余可用的高度
        if (height <= 0) {
            return;
        }
        int count = getChildCount();
        // 子视图的个数
        int h = 0;
        // 行高
        int sumW = paddingLeft;
        for (int i = 0; i < count; i++) {
            // 遍历所有子视图
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int mh = child.getMeasuredHeight();

            // On a wrap, the previous row's height plus spacing is subtracted from the remaining
            // height. Once nothing remains, this child and every later one are not placed in this
            // pass.
            if (sumW + w > width) {  // 换行
                paddingTop += h + lineSpacing;
                height -= (h + lineSpacing);
                if (height <= 0) {
                    return;
                }
                h = mh;
                sumW = paddingLeft;
            } else {
                // Layout uses the tallest child seen so far as the row height, whereas measurement
                // uses the row's first child.
                h = Math.max(mh, h);
            }
            child.layout(sumW, paddingTop, sumW + w, paddingTop + mh);
            sumW += (w + itemSpacing);
            // 调整当前的横坐标
            visibleViewCount++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always the spec size, whatever the children need.
        int width = resolveSize(
                MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec
        );
        int height = measureFlowHeight(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 设置 item 之间的行间距和水平间距。
     *
     * @param lineSpacing 行间距，px
     * @param itemSpacing 单个 item 之间的间距，px
     */
    public void setSpacing(int lineSpacing, int itemSpacing) {
        // The new spacing is used from the next measure and layout pass.
        this.lineSpacing = lineSpacing;
        this.itemSpacing = itemSpacing;
    }

    public <T extends View> void setViews(List<T> views) {
        // Replaces all current children with the given views in list order. As addView requires,
        // none of the views may already have a parent.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
    }

}
