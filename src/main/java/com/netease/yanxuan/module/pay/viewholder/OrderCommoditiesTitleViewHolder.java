/*
 * Shows one title row in the order list. The bound model is the title string itself, written
 * straight into a single TextView.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 描述：确认订单，商品标题
 */
@ViewHolderParams(params = OrderCommoditiesTitleViewHolder.Params.class)
public class OrderCommoditiesTitleViewHolder extends TRecycleViewHolder<String> {
    @BindView(id = R.id.title_name)
    private TextView mTvTitle;

    public OrderCommoditiesTitleViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel<String> data) {
        // A null model gives the TextView null text, which it shows as empty.
        mTvTitle.setText(data.getDataModel());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_service_title;
        }
    }
}
