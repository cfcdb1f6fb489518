/*
 * Gives only the first list item an offset: a top gap of the 10dp resource, plus an equal bottom
 * gap when that item is view type 17 or 18; every other item is left as RecyclerView passed it in.
 */
package com.netease.yanxuan.module.refund.info.viewholder.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class RefundInfoDecoration extends RecyclerView.ItemDecoration {

    private static int VERTICAL_ITEM_DECORATION = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (null == parent.getAdapter()) {
            return;
        }
        if (itemPosition == 0) {
            outRect.set(0, VERTICAL_ITEM_DECORATION, 0, 0);
        }
        int childType = parent.getAdapter().getItemViewType(itemPosition);
        // a single or multi goods container at the top also gets bottom spacing
        if (itemPosition == 0 && (childType == 17 || childType == 18)) {
            // Example: position 0 with type 18 ends as (0, 10dp, 0, 10dp), while position 0 with
            // type 16 keeps only the top gap set earlier.
            outRect.set(0, VERTICAL_ITEM_DECORATION, 0, VERTICAL_ITEM_DECORATION);
        }
    }
}
