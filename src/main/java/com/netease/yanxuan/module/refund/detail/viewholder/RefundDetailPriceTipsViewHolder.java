/*
 * Shows a single line of price tip text: inflate binds the generated layout binding once, and
 * refresh makes the text view visible and sets its text to the string model.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLineRefundDetalPriceTipsBinding;

@ViewHolderParams(params = RefundDetailPriceTipsViewHolder.Params.class)
public class RefundDetailPriceTipsViewHolder extends TRecycleViewHolder<String> {
    private ItemLineRefundDetalPriceTipsBinding binding;

    public RefundDetailPriceTipsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The binding is kept in a field so refresh can reach the view without another lookup.
        this.binding = ItemLineRefundDetalPriceTipsBinding.bind(this.view);
    }

    @Override
    public void refresh(ItemModel<String> itemModel) {
        String dataModel = itemModel.getDataModel();
        // Visibility is set on every refresh, so the line shows for any string the model holds,
        // including a null or empty one.
        this.binding.payAfterUsePrice.setVisibility(View.VISIBLE);
        this.binding.payAfterUsePrice.setText(dataModel);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_line_refund_detal_price_tips;
        }
    }
}
