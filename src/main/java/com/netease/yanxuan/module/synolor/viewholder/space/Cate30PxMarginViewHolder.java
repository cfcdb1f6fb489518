/*
 * Renders a horizontal gap whose width comes from a DividerModel. inflate finds the space view in
 * the item_synolor_30px_margin layout and refresh resizes it, so inflate must run before refresh.
 * Only the width changes; the height stays as the layout sets it.
 */
package com.netease.yanxuan.module.synolor.viewholder.space;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.coupon.model.DividerModel;

@ViewHolderParams(params = Cate30PxMarginViewHolder.Params.class)
public class Cate30PxMarginViewHolder extends TRecycleViewHolder<DividerModel> {

    private View space;

    @Override
    public void refresh(ItemModel<DividerModel> model) {
        // The params are written back through setLayoutParams, not just mutated, so that the view
        // requests a new layout at the new pixel width.
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.width = model.getDataModel().mDividerWidth;
        space.setLayoutParams(layoutParams);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_synolor_30px_margin;
        }
    }

    public Cate30PxMarginViewHolder(View view, Context activity, RecyclerView recyclerView) {
        super(view, activity, recyclerView);
    }

    @Override
    public void inflate() {
        space = view.findViewById(R.id.space);
    }
}
