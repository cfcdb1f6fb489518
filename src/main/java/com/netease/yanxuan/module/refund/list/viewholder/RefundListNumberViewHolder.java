/*
 * Shows the order number row of a refund list entry and turns a tap anywhere on the row into an
 * event for the list's listener. inflate caches the number TextView and registers the click.
 * refresh stores the entry's model and formats its number. onClick reports that stored model, so a
 * tap before any successful refresh sends nothing.
 */
package com.netease.yanxuan.module.refund.list.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.list.model.RefundListContentModel;

import app.util.ResourceUtil;

/**
 * 退款列表的订单号的viewholder
 */
@ViewHolderParams(params = RefundListNumberViewHolder.Params.class)
public class RefundListNumberViewHolder extends TRecycleViewHolder<RefundListContentModel> implements View.OnClickListener {

    private TextView mTvNumber;
    /**
     * Last model bound by refresh; onClick passes it to the listener as the event payload.
     */
    private RefundListContentModel mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_list_number;
        }
    }


    public RefundListNumberViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        mTvNumber = view.findViewById(R.id.tv_order_id_refund_list);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mModel != null && this.listener != null) {
            // Event code 2 is also what the package row sends for its goods area, so both rows
            // reach the listener with the same code.
            this.listener.onEventNotify("onClick", v, getAdapterPosition(), 2, mModel);
        }
    }

    @Override
    public void refresh(ItemModel<RefundListContentModel> model) {
        // A null item or data model returns early and leaves whatever the recycled holder showed
        // before.
        if (model == null || model.getDataModel() == null) {
            return;
        }

        mModel = model.getDataModel();
        // The formatter string resource receives getNo() as its only argument.
        mTvNumber.setText(ResourceUtil.getFormattedString(R.string.mofa_order_form_number_formatter, model.getDataModel().getNo()));
    }


}
