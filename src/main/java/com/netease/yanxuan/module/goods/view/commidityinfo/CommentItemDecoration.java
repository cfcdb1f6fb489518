/*
 * Adds a left gap before each comment item except the first, 15dp by default or a given pixel
 * spacing.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

/**
 * 评论RecyclerView的分隔装饰类
 */
public class CommentItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Left offset in pixels applied to every item after the first.
     */
    public int spacing; //间距

    /**
     * The passed value replaces the 15dp default, so callers give pixels.
     */
    public CommentItemDecoration(int spacing) {
        this.spacing = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp);
        this.spacing = spacing;
    }

    public CommentItemDecoration() {
        this.spacing = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the left edge is set: with 30px spacing, positions 1 and 2 each get 30px and
        // position 0 gets none.
        if (position == 0) {
            //第一个item不添加间距
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
    }
}
