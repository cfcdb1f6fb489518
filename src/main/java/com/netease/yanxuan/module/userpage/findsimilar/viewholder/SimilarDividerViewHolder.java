/*
 * Supplies a list row that draws only a fixed divider layout and binds no data. The Params class
 * gives the layout resource that the annotation points the adapter to, and inflate and refresh are
 * left empty because the row has no views to look up or fill.
 */
package com.netease.yanxuan.module.userpage.findsimilar.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SimilarDividerViewHolder.Params.class)
public class SimilarDividerViewHolder extends TRecycleViewHolder {

    public SimilarDividerViewHolder(View view, Context ctx, RecyclerView recycleView) {
        super(view, ctx, recycleView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_10dp_divider;
        }
    }
}
