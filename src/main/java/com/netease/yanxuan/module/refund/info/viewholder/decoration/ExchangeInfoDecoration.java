/*
 * Adds vertical gaps above RecyclerView items and draws a thin inset divider above each
 * view-type-20 item except the one at adapter position 0. getItemOffsets reserves space at the top
 * of items, and onDraw, which runs before the children are drawn, paints into that reserved strip:
 * a white block over the left margin, then a grey line across the rest of the width. Both methods
 * use the same height constant for the strip, so changing it in one place keeps the space and the
 * line in step.
 */
package com.netease.yanxuan.module.refund.info.viewholder.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class ExchangeInfoDecoration extends RecyclerView.ItemDecoration {

    /**
     * These sizes and the colour are static and are read once, when the class loads, and shared by
     * every instance.
     */
    private static int VERTICAL_ITEM_DECORATION = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    private static int MULTI_SKU_DIVIDER_LINE_LEFT_MARGIN = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
    private static int MULTI_SKU_DIVIDER_LINE_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_0_5dp);
    private static int DIVIDER_LINE_COLOR = ResourceUtil.getColor2(R.color.gray_d9);
    /**
     * One paint serves both rectangles; onDraw switches its colour before each one, so the order
     * of the setColor calls matters.
     */
    private final Paint mPaint;

    public ExchangeInfoDecoration() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (null == parent.getAdapter()) {
            return;
        }
        // Position 0 gets the 10dp top gap first; the type branches below may overwrite it,
        // because set replaces all four sides.
        if (itemPosition == 0) {
            outRect.set(0, VERTICAL_ITEM_DECORATION, 0, 0);
        }
        int childType = parent.getAdapter().getItemViewType(itemPosition);
        //子商品项，画分割线
        if (childType == 20) {
            //子商品项都有分割线，头部除外
            if (itemPosition != 0) {
                // A type-20 item at position 0 skips this branch, so it keeps the 10dp gap instead
                // of the thin divider height.
                outRect.set(0, MULTI_SKU_DIVIDER_LINE_HEIGHT, 0, 0);
            }
        } else if (childType == 16) {
            // Type-16 items get the full gap at any position; items of other types at later
            // positions keep outRect as RecyclerView passed it in.
            outRect.set(0, VERTICAL_ITEM_DECORATION, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (null == parent.getAdapter()) {
            return;
        }
        //画分隔线
        int childCount = parent.getChildCount();
        // Only child views currently attached are visited, not every adapter item.
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            // Position 0 is skipped here to match getItemOffsets, which reserves no divider strip
            // for it.
            if (position == 0) {
                continue;
            }
            int childType = parent.getAdapter().getItemViewType(position);
            //子商品项
            if (childType == 20) {
                // The white block covers the first 15dp resource width, so the grey line appears
                // inset from the left edge.
                mPaint.setColor(Color.WHITE);
                c.drawRect(childView.getLeft(), childView.getTop(), childView.getLeft() + MULTI_SKU_DIVIDER_LINE_LEFT_MARGIN,
                        childView.getTop() - MULTI_SKU_DIVIDER_LINE_HEIGHT, mPaint);
                //画line
                mPaint.setColor(DIVIDER_LINE_COLOR);
                // The grey line runs from the margin to the right edge across the divider-height
                // strip above the child, the space getItemOffsets reserved.
                c.drawRect(childView.getLeft() + MULTI_SKU_DIVIDER_LINE_LEFT_MARGIN, childView.getTop(),
                        childView.getRight(), childView.getTop() - MULTI_SKU_DIVIDER_LINE_HEIGHT, mPaint);
            }
        }
    }
}
