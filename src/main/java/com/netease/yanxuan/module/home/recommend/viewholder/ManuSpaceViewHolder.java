/*
 * Fills a spacer row in the list. It inflates the same layout as the sort-letter row, but it finds
 * no views and binds nothing in refresh, so the row shows that layout as defined in the resource.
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

@ViewHolderParams(params = ManuSpaceViewHolder.Params.class)
public class ManuSpaceViewHolder extends TRecycleViewHolder {

    @Override
    public void inflate() {
    }

    public ManuSpaceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel model) {

    }

    /**
     * Points at the sort-letter layout, so the spacer takes that layout's size.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_manu_sort_letter;
        }
    }
}
