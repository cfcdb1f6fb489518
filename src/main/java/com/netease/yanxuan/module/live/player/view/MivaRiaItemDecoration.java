/*
 * Puts a 4dp gap above every RecyclerView item except the one at layout position 0, so rows are
 * separated with no space before the first.
 */
package com.netease.yanxuan.module.live.player.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;

public class MivaRiaItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolved to pixels once, when the class is first loaded.
     */
    public static final int SPACE = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0) {
            return;
        }
        outRect.top = SPACE;
    }
}
