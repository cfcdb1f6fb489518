/*
 * Shows one button whose text is the item's string; a tap reports event type 2 with the adapter
 * position to the listener, if one is set. inflate must run before refresh, since both the click
 * wiring and the text update need the cached button.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;

/**
 * 退款规则检查
 */
@ViewHolderParams(params = RefundInfoRuleViewHolder.Params.class)
public class RefundInfoRuleViewHolder extends TRecycleViewHolder<String> implements View.OnClickListener {

    private Button mBtnRules;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_rules;
        }
    }

    public RefundInfoRuleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBtnRules = view.findViewById(R.id.tv_check_rules_refund_info);
        mBtnRules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 2);
        }
    }

    @Override
    public void refresh(ItemModel<String> iItem) {
        // A null string returns early, so a recycled row keeps its previous label.
        if (iItem.getDataModel() == null) {
            return;
        }
        mBtnRules.setText(iItem.getDataModel());
    }
}
