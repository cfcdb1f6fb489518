/*
 * An item decoration that pads every item by the same amount on its left and right sides, and
 * leaves the top and bottom untouched.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SimpleItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item adds its own margin, so with spacing 8 two neighbouring items end up 16 pixels
        // apart.
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
