/*
 * A LinearLayoutManager that caps the wrap-content size along its orientation. When maxHeight is
 * positive and that axis is not EXACTLY, it sums item sizes from measureItem up to maxHeight and
 * gives LinearLayoutManager an EXACTLY spec of that total plus padding. In horizontal mode the cap
 * applies to width. Every other case uses the default measuring.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在wrap_content时，返回 item 加起来的尺寸，最大不超过 maxHeight
 */

public class LimitHeightLinearLayoutManager extends LinearLayoutManager {

    /**
     * Values of 0 or less, including the default -1, turn the cap off.
     */
    public int maxHeight;

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public LimitHeightLinearLayoutManager(Context context) {
        super(context);
        maxHeight = -1;
    }

    public LimitHeightLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        maxHeight = -1;
    }

    /**
     * @return 返回 {width, height} 如果错误，返回null
     */
    public final int[] measureItem(RecyclerView.Recycler recycler, int position) {
        // Returns null on any failure. The caller skips that item, so an item that cannot be
        // measured adds nothing to the total.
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
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (maxHeight <= 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        // An EXACTLY spec already fixes the size, so no summing is done in that case.
        if (getOrientation() == HORIZONTAL && widthMode != View.MeasureSpec.EXACTLY) {
            int width = 0;
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                int[] size = measureItem(recycler, i);
                if (size == null || size.length != 2) {
                    continue;
                }
                width += size[0];
                // Example: maxHeight 300 with items 120 wide gives 120, then 240, then 360, which
                // is clamped to 300. The loop then stops, so later items are never measured.
                if (width > maxHeight) {
                    width = maxHeight;
                    break;
                }
            }
            // 用上边算出来的宽度，指定为确切宽度
            super.onMeasure(recycler, state, View.MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), View.MeasureSpec.EXACTLY), heightSpec);
        } else if (getOrientation() == VERTICAL && heightMode != View.MeasureSpec.EXACTLY) {
            // The cap applies to item content only. Padding is added after the loop, so the
            // EXACTLY height can exceed maxHeight by the vertical padding.
            int height = 0;
            // With no items the loop is skipped, and the spec equals the padding alone.
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                int[] size = measureItem(recycler, i);
                if (size == null || size.length != 2) {
                    continue;
                }
                height += size[1];
                if (height > maxHeight) {
                    height = maxHeight;
                    break;
                }
            }
            // 用上边算出来的高度，指定为确切高度
            super.onMeasure(recycler, state, widthSpec, View.MeasureSpec.makeMeasureSpec(height + getPaddingBottom() + getPaddingTop(), View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
