/*
 * Placeholder holder for a sticky list. It inflates the fake sticky item layout and does nothing
 * on inflate, refresh or stickyRefresh, whatever model is bound. The row therefore only takes up
 * the space that layout gives it, and its Params class is what ties the holder to that layout.
 */
package com.netease.yanxuan.module.selectorview.holder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;

@ViewHolderParams(params = FakeStickyViewHolder.Params.class)
public class FakeStickyViewHolder extends StickyBaseViewHolder {

    public FakeStickyViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel dataModel) {

    }

    @Override
    public void stickyRefresh(ItemModel dataModel) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_fake_sticky_view;
        }
    }
}
