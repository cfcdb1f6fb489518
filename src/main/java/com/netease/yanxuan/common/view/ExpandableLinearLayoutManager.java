/*
 * A LinearLayoutManager that measures its RecyclerView itself, with auto-measure turned off. It
 * measures up to maxItemCount items through the recycler, summing their sizes along the
 * orientation and taking the largest across it. The result is used when it fits the spec or when
 * the parent leaves that axis unspecified. Otherwise, or when any item fails to measure,
 * LinearLayoutManager's own measuring is used.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在wrap_content时, 通过 setMaxItemCount 设置 item可见个数，得到正确的维度
 */

public class ExpandableLinearLayoutManager extends LinearLayoutManager {

    /**
     * A negative value means no limit, so every adapter item is measured. A value of 0 measures no
     * items and leaves only the padding.
     */
    public int maxItemCount;

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public ExpandableLinearLayoutManager(Context context) {
        super(context);
        maxItemCount = -1;
    }

    public ExpandableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        maxItemCount = -1;
    }

    /**
     * @return 返回 {width, height} 如果错误，返回null
     */
    public final int[] measureItem(RecyclerView.Recycler recycler, int position) {
        // Gets a view for the position from the recycler and measures it with margins. The
        // decorated size includes item decoration insets, and the margins are added on top. Any
        // exception, such as a position out of range or layout params that are not
        // RecyclerView.LayoutParams, returns null.
        try {
            int[] size = new int[2];
            View child = recycler.getViewForPosition(position);
            super.measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            size[0] = getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin;
            size[1] = getDecoratedMeasuredHeight(child) + layoutParams.bottomMargin + layoutParams.topMargin;
            return size;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call this manager's onMeasure instead of its
        // auto-measure path.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int count;
        // For example, maxItemCount 3 with 5 items measures 3 items; with 2 items it measures 2.
        if (maxItemCount >= 0) {
            count = getItemCount() < maxItemCount ? getItemCount() : maxItemCount;
        } else {
            count = getItemCount();
        }

        int width = 0;
        int height = 0;
        for (int i = 0; i < count; i++) {
            int[] size = measureItem(recycler, i);
            if (size == null || size.length != 2) {
                // One failed measurement falls back to default measuring.
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }
            if (getOrientation() == HORIZONTAL) {
                //width是所有item的width之和
                width = width + size[0];
                height = Math.max(height, size[1]);
            } else {
                //height是所有item的height之和
                height = height + size[1];
                width = Math.max(width, size[0]);
            }
        }

        height = height + getPaddingBottom() + getPaddingTop();
        width = width + getPaddingLeft() + getPaddingRight();
        // An EXACTLY spec overrides the summed size on that axis.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        // Example: vertical, three items of 100px, no padding, parent AT_MOST 250. The height of
        // 300 exceeds 250 and the mode is not UNSPECIFIED, so the default measuring runs. Under
        // UNSPECIFIED with size 0, the 300 is used directly. Overflow across the orientation is
        // not checked.
        if (getOrientation() == HORIZONTAL && width > widthSize) {
            // 仅在width超出、且为无限制测量时，使用修改后的宽度值
            if (widthMode == View.MeasureSpec.UNSPECIFIED) {
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        } else if (getOrientation() == VERTICAL && height > heightSize) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        } else {
            // This branch is reached when the size along the orientation fits within the spec
            // size. The cross-axis size is used as computed.
            setMeasuredDimension(width, height);
        }
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
    }
}
