/*
 * Draws a divider under each visible child of the RecyclerView, spanning the parent's width
 * between its left and right padding. It draws in onDrawOver and reserves no item offsets, so
 * dividers paint over the content. The divider field must be set before the first draw because it
 * is read without a check.
 */
package com.netease.hearttouch.htrecycleview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // draw divider
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The child's bottom margin pushes the divider down, and its intrinsic height sets the
            // thickness. For example, a bottom of 200, a margin of 8 and a height of 2 give bounds
            // from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
