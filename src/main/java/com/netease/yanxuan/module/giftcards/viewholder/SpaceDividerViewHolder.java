/*
 * Row with no data or views of its own: the layout named in Params supplies the gap between cards,
 * so inflate and refresh have nothing to bind.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SpaceDividerViewHolder.Params.class)
public class SpaceDividerViewHolder extends TRecycleViewHolder {
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel item) {

    }

    public SpaceDividerViewHolder(View root, Context context, RecyclerView recyclerView) {
        super(root, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gift_catd_space_divider_viewholde;
        }
    }
}
