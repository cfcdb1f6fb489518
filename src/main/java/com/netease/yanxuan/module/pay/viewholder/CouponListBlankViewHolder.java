/*
 * A placeholder row for the coupon list. Params supplies item_coupon_list_blank as the layout, and
 * the holder neither looks up views nor binds data, so the row shows only that static layout.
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
 * Links the holder to Params, whose resId gives the layout for this row type.
 */
@ViewHolderParams(params = CouponListBlankViewHolder.Params.class)
public class CouponListBlankViewHolder extends TRecycleViewHolder {

    public CouponListBlankViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        // do nothing
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // do nothing
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_coupon_list_blank;
        }
    }
}
