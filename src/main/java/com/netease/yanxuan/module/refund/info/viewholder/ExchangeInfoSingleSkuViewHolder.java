/*
 * Reuses the refund single-SKU row and layout for exchanges. It hides the count editor after the
 * parent's inflation and refreshes the SKU count display after the parent's refresh.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.refund.info.model.RefundInfoSkuModel;

@ViewHolderParams(params = ExchangeInfoSingleSkuViewHolder.Params.class)
public class ExchangeInfoSingleSkuViewHolder extends RefundInfoSingleSkuViewHolder {

    public ExchangeInfoSingleSkuViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_single_sku;
        }
    }

    @Override
    public void inflate() {
        super.inflate();
        // Runs after super.inflate, so this hiding comes last during inflation.
        setCountEditorVisibility(View.GONE);
    }

    @Override
    public void refresh(ItemModel<RefundInfoSkuModel> itemModel) {
        super.refresh(itemModel);
        // Runs after the parent refresh, so this count update comes after anything the parent set.
        refreshRefundInfoSkuCount();
    }
}
