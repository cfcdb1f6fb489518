/*
 * Shows one plain description string in a refund detail list, putting the item's data straight
 * into its single text view.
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

@ViewHolderParams(params = RefundDetailDesViewHolder.Params.class)
public class RefundDetailDesViewHolder extends TRecycleViewHolder<String> {
    private TextView tvDes;

    public RefundDetailDesViewHolder(View v, Context c, RecyclerView r) {
        super(v, c, r);
    }

    @Override
    public void inflate() {
        tvDes = view.findViewById(R.id.tv_des_refund_detail);
    }

    @Override
    public void refresh(ItemModel<String> itemModel) {
        // The bound item itself is the text, and no null check is made on itemModel.
        tvDes.setText(itemModel.getDataModel());
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_detail_description;
        }
    }
}
