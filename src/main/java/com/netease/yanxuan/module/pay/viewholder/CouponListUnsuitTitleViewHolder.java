/*
 * Shows a fixed header row above the unsuitable coupons. The view holder does nothing in inflate
 * or refresh, so the row shows only the static layout that Params supplies and ignores the bound
 * item.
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

@ViewHolderParams(params = CouponListUnsuitTitleViewHolder.Params.class)
public class CouponListUnsuitTitleViewHolder extends TRecycleViewHolder {
    public CouponListUnsuitTitleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel itemModel) {
    }

    /**
     * Supplies the layout resource for this header row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_coupon_list_unsuit;
        }
    }
}
