/*
 * Shows a static row in the commodity list. No views are looked up and no data is bound, so the
 * holder is raw and both callbacks are empty.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 订单确认页面，商品列表中，补位view
 */
@ViewHolderParams(params = PayCommoditiesListItemLastOneViewHolder.Params.class)
public class PayCommoditiesListItemLastOneViewHolder extends TRecycleViewHolder {

    public PayCommoditiesListItemLastOneViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel data) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // Everything this row shows comes from this layout resource.
            return R.layout.item_commodities_list_last_one_item;
        }
    }
}
