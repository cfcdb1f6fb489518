/*
 * Draws a bar of a fixed width and colour in the gap to the left of each list item except the
 * first. getItemOffsets reserves that gap for every adapter position above zero. onDrawOver paints
 * each bar from the top of the list down to its height minus an optional bottom padding.
 */
package com.netease.yanxuan.module.home.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

/**
 * 水平分割线
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mWidth;
    private int mPaddingBottom;

    public HorizontalDividerDecoration(@ColorRes int colorId, int width) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ResourceUtil.getColor(colorId));
        mWidth = width;
    }

    public void setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();

        // Starts at the second attached child. Each bar fills the gap that getItemOffsets reserved
        // on that child's left.
        for (int i = 1; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int bottom = parent.getMeasuredHeight() - mPaddingBottom;
            c.drawRect(child.getLeft() - mWidth, 0, child.getLeft(), bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position zero, and an unattached view reporting -1, get no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = mWidth;
        }
    }

}
