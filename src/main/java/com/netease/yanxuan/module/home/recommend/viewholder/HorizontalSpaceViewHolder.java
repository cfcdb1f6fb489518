/*
 * Draws a horizontal blank gap whose width in pixels comes from the Integer model. refresh does
 * nothing when the width is unchanged. Otherwise it writes the new width into the item view's
 * layout params and requests a new layout.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * <p>
 * 横向空白间隙，宽度由数据指定
 *
 */
@ViewHolderParams(params = HorizontalSpaceViewHolder.Params.class)
public class HorizontalSpaceViewHolder extends TRecycleViewHolder<Integer> {
    /**
     * Starts at 0, so a first width of 0 is skipped and the width from the layout file stays.
     */
    private int mLastWidth;

    public HorizontalSpaceViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel<Integer> data) {
        if (data == null || data.getDataModel() == null) {
            return;
        }
        // Avoids a relayout on rebind: after a width of 24 is applied, a second refresh with 24
        // returns here. The Integer is unboxed for this comparison.
        if (mLastWidth == data.getDataModel()) {
            return;
        }
        mLastWidth = data.getDataModel();
        itemView.getLayoutParams().width = mLastWidth;
        itemView.requestLayout();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_vertical_space_viewholder;
        }
    }
}
