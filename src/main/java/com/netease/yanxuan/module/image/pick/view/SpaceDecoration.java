/*
 * Sets item offsets for a four-column grid, giving each column a share of the horizontal spacing
 * and adding row spacing above every row after the first.
 */
package com.netease.yanxuan.module.image.pick.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int rowSpacing;

    public SpaceDecoration(int spacing, int rowSpacing) {
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 0;
        // The column count is fixed at four and does not come from the layout manager.
        int colCount = 4;
        int itemPosition = parent.getChildAdapterPosition(view);
        // For example, position 6 gives column 2, a middle column, so it gets half the spacing on
        // each side.
        int position = itemPosition % colCount;
        if (position == 0) {
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if (position == colCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
        // the first row has no top spacing
        if (parent.getChildLayoutPosition(view) < colCount) {
            outRect.top = 0;
        } else {
            outRect.top = rowSpacing;
        }

    }
}
