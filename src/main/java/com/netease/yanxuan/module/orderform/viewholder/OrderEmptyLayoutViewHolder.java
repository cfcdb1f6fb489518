/*
 * Shows the empty-result message of an order list and a switch-account hint below it. inflate
 * finds the two text views. refresh sets the message from OrderEmptyModel.content and passes the
 * account view, page type, adapter position and listener to OrderLoginHint.bindLoginHint.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderLoginHint;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.model.OrderEmptyModel;

/**
 * 结果为空的holder
 *
 */
@ViewHolderParams(params = OrderEmptyLayoutViewHolder.Params.class)
public class OrderEmptyLayoutViewHolder extends TRecycleViewHolder<OrderEmptyModel> {

    public OrderEmptyLayoutViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    private TextView mEmptyTV;
    private TextView mAccountTV;


    @Override
    public void inflate() {
        mEmptyTV = (TextView) itemView.findViewById(R.id.tv_order_empty);
        mAccountTV = (TextView) itemView.findViewById(R.id.tv_switch_account);
    }

    @Override
    public void refresh(ItemModel<OrderEmptyModel> model) {
        OrderEmptyModel dataModel = model.getDataModel();
        // With null or empty content the method returns before binding, so both views keep
        // whatever a previous bind set and the login hint is not bound.
        if (TextUtils.isEmpty(dataModel.content)) {
            return;
        }
        mEmptyTV.setText(dataModel.content);
        // getBindingAdapterPosition gives this row's position within its own adapter, and that
        // position is handed on with the listener for the hint's events.
        OrderLoginHint.bindLoginHint(mAccountTV, dataModel.pageType, getBindingAdapterPosition(),listener);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_empty_layout;
        }
    }
}
