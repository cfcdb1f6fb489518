/*
 * Renders a row that carries no data: inflate and refresh do nothing, so the only thing this
 * holder supplies is the layout resource returned by the nested Params, which the ViewHolderParams
 * annotation ties to the class.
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

@ViewHolderParams(params = RefundDetailLineViewHolder.Params.class)
public class RefundDetailLineViewHolder extends TRecycleViewHolder {
    public RefundDetailLineViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_line_refund_detal;
        }
    }
}
