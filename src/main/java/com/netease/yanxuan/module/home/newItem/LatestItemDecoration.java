/*
 * Item offsets for a staggered product grid: the second adapter item is pulled up by 30dp, and
 * cells that contain a new-goods tag view get uneven side gaps depending on their column.
 */
package com.netease.yanxuan.module.home.newItem;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class LatestItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 1 is affected. The negative top offset draws it 30dp higher,
        // overlapping the item above.
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.top = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp) * -1;
        }
        View tagView = view.findViewById(R.id.goods_new_tag);
        if (tagView != null) {
            // The cast requires the parent to use StaggeredGridLayoutManager; any other layout
            // manager throws ClassCastException here.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            // Span 0 gets 10dp on the left and 5dp on the right, and other spans get 5dp and 10dp.
            // With two columns, this leaves 10dp at each outer edge and 5 + 5 = 10dp between the
            // cells.
            outRect.left = spanIndex == 0 ? ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) : ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
            outRect.right = spanIndex == 0 ? ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) : ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        }
    }
}
