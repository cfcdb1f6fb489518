/*
 * Row holder for the page shown when there are no live streams. Its whole look comes from its
 * static layout, so both inflate and refresh do nothing.
 */
package com.netease.yanxuan.module.live.more.holder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 没有任何直播的页面
 *
 */
@ViewHolderParams(params = MoreLiveEmptyViewHolder.Params.class)
public class MoreLiveEmptyViewHolder extends TRecycleViewHolder {
    public MoreLiveEmptyViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }


    /**
     * The resource id is read through the class annotation, so changing it swaps the empty-state
     * layout without touching the holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_more_live_empty;
        }
    }
}
