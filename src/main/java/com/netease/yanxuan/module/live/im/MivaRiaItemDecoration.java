/*
 * Adds a 4dp gap above every list row except the one at layout position 0, so rows are spaced
 * apart with no gap at the top.
 */
package com.netease.yanxuan.module.live.im;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class MivaRiaItemDecoration extends RecyclerView.ItemDecoration {
    public static final int itemSpacing = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // The first row keeps zero offsets.
        if(position == 0){
            return;
        }
        outRect.top = itemSpacing;
    }
}
