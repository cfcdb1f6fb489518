/*
 * Adds spacing to the rows of a RecyclerView: every row gets equal left and right insets, and only
 * the row at adapter position 0 gets a top gap.
 */
package com.netease.yanxuan.module.address.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class AddressItemDecoration extends RecyclerView.ItemDecoration {

    public static final int SIDE_OFFSET =
            ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    public static final int TOP_OFFSET = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is the adapter position; a view with no position gives -1 and so gets no top gap.
        int position = parent.getChildAdapterPosition(view);
        outRect.right = outRect.left = SIDE_OFFSET;
        if (position == 0) {
            outRect.top = TOP_OFFSET;
        } else {
            outRect.top = 0;
        }
    }
}
