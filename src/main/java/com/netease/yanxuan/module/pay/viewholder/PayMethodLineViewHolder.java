/*
 * A list row that only inflates the pay-method divider layout; it has no views to look up and
 * binds nothing from its model.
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

@ViewHolderParams(params = PayMethodLineViewHolder.Params.class)
public class PayMethodLineViewHolder extends TRecycleViewHolder {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pay_method_line;
        }
    }

    public PayMethodLineViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {
        // The data model is read but its result is unused, so nothing on screen changes.
        model.getDataModel();
    }
}
