/*
 * Sets the left spacing for items in a RecyclerView, with one value for the first item and another
 * for every other item.
 */
package com.netease.yanxuan.module.pay.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private int firstLeftPadding;
    private int otherLefetPadding;

    public HorizontalDecoration(int firstLeftPadding, int otherLefetPadding){
        this.firstLeftPadding = firstLeftPadding;
        this.otherLefetPadding = otherLefetPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An item being removed gets NO_POSITION (-1) here, so it takes the otherLefetPadding
        // branch.
        int position = parent.getChildAdapterPosition(view);
        // Only the left offset is set. The top, right and bottom offsets keep the values
        // RecyclerView passes in.
        if (position == 0) {
            outRect.left = firstLeftPadding;
        } else {
            outRect.left = otherLefetPadding;
        }
    }
}
