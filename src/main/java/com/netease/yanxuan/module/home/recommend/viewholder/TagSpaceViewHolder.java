/*
 * Spacer row whose look comes wholly from its layout resource; inflate and refresh do nothing, so
 * any bound model is ignored.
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

@ViewHolderParams(params = TagSpaceViewHolder.Params.class)
public class TagSpaceViewHolder extends TRecycleViewHolder {

    public TagSpaceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * No views need caching.
     */
    @Override
    public void inflate() {

    }

    /**
     * Takes a raw ItemModel and ignores its content.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gray_space_10dp;
        }
    }
}
