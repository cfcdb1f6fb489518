/*
 * Shows a sales description title row whose model is a plain String: inflate caches the
 * sales_desc_title view and refresh copies the string into it.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SalesDescViewHolder.Params.class)
public class SalesDescViewHolder extends TRecycleViewHolder<String> {

    private TextView mTvDescTitle;

    public SalesDescViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvDescTitle = view.findViewById(R.id.sales_desc_title);
    }

    @Override
    public void refresh(ItemModel<String> m) {
        // A null model or a null or empty string returns early, so the view keeps its previous
        // text rather than being cleared; rebinding with "" leaves the old title showing.
        if (m == null || TextUtils.isEmpty(m.getDataModel())) {
            return;
        }
        mTvDescTitle.setText(m.getDataModel());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_merge_good_list_sales_desc;
        }
    }
}
