/*
 * Adds horizontal gaps only at the ends of a RecyclerView strip: the first item gets `spacing` on
 * its left, and the last item gets it on its right only when there are more than ten items. Every
 * other item gets zero offsets.
 */
package com.netease.yanxuan.module.image.video.Decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int itemCount;

    public EditSpacingItemDecoration(int spacing, int itemCount) {
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == 0) {
            outRect.left = spacing;
            outRect.right = 0;
        } else if (itemCount > 10 && adapterPosition == itemCount - 1) {
            outRect.right = spacing;
            outRect.left = 0;
        } else {
            outRect.right = 0;
            outRect.left = 0;
        }
    }
}
