/*
 * Shows the refund submit button: refresh copies the model's text and enabled flag onto it, and a
 * tap reports event type 12 with the adapter position to the listener, if one is set.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.info.model.RefundBtnModel;

import common.adapter.ItemModel;

@ViewHolderParams(params = RefundInfoSubmitBtnViewHolder.Params.class)
public class RefundInfoSubmitBtnViewHolder extends TRecycleViewHolder<RefundBtnModel> implements View.OnClickListener {

    private TextView mBtn;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_submit_btn;
        }
    }

    public RefundInfoSubmitBtnViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBtn = view.findViewById(R.id.refund_submit);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While the model's enable flag is false the button is disabled, and Android delivers no
        // clicks to a disabled view, so this event is only sent when it is enabled.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 12);
        }
    }

    @Override
    public void refresh(ItemModel<RefundBtnModel> iItem) {
        // Null data returns early, leaving the text and enabled state of the previous bind.
        if (iItem.getDataModel() == null) {
            return;
        }
        RefundBtnModel model = iItem.getDataModel();
        mBtn.setText(model.content);
        mBtn.setEnabled(model.enable);
    }
}
