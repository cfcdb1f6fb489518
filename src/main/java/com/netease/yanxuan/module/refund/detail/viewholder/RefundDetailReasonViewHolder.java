/*
 * Shows one description string in a single text view: inflate finds the view once in the layout
 * named by Params, and refresh writes the model string into it.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = RefundDetailReasonViewHolder.Params.class)
public class RefundDetailReasonViewHolder extends TRecycleViewHolder<String> {
    /**
     * Found once in inflate; refresh assumes it is already set.
     */
    private TextView tvReason;

    public RefundDetailReasonViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        this.tvReason = this.view.findViewById(R.id.tv_des_refund_detail);
    }

    @Override
    public void refresh(ItemModel<String> itemModel) {
        // Each refresh overwrites the text, so a recycled view never keeps an earlier item's
        // description, and a null model leaves it empty.
        this.tvReason.setText(itemModel.getDataModel());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_refund_detail_description;
        }
    }
}
