/*
 * Adds spacing around RecyclerView items: any item whose layout position is not 0 gets left and
 * right insets of space and a bottom inset twice that.
 */
package com.netease.yanxuan.module.userpage.redenvelope.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 边缘设置空隙
 *
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        //不给第一个item设置
        if (position == 0) {
            // Returning early leaves outRect unchanged for the first item.
            return;
        }
        outRect.left = space;
        outRect.right = space;
        // For example, a space of 8 gives 8 left, 8 right and 16 bottom.
        outRect.bottom = space * 2;
    }

}
