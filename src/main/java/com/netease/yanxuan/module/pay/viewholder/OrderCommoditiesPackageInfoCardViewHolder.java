/*
 * Binds package info exactly as its parent does, overriding inflate and refresh only to delegate
 * to it; the only difference is the card layout returned by its Params, so that layout must hold
 * the same view ids the parent looks up.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;

/**
 * 订单确认页的商品包裹信息视图
 */
@ViewHolderParams(params = OrderCommoditiesPackageInfoCardViewHolder.Params.class)
public class OrderCommoditiesPackageInfoCardViewHolder extends OrderCommoditiesPackageInfoViewHolder {
    public OrderCommoditiesPackageInfoCardViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        super.inflate();
    }

    @Override
    public void refresh(ItemModel<OrderInitPackageInfoVO> itemModel) {
        super.refresh(itemModel);
    }

    /**
     * Layout provider read through the class annotation; it swaps the parent's title layout for
     * the card variant.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_commotidies_package_info_title_card;
        }
    }
}
