/*
 * Blank spacer row placed under goods in the disassembly query list. Its look comes entirely from
 * the item_query_disassemble_goods_divider layout. inflate and refresh do nothing, and the divider
 * model is never read.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;

/**
 * 查询商品时，商品下面的分割空白 ViewHolder
 */
@ViewHolderParams(params = QueryDisassembleGoodsDividerViewHolder.Params.class)
public class QueryDisassembleGoodsDividerViewHolder extends TRecycleViewHolder<RefundInfoDividerModel> {

    public QueryDisassembleGoodsDividerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_query_disassemble_goods_divider;
        }
    }

    /**
     * No views to bind, because the row has no dynamic content.
     */
    @Override
    public void inflate() {

    }

    /**
     * The model is ignored, so every divider row looks the same whatever data it carries.
     */
    @Override
    public void refresh(ItemModel<RefundInfoDividerModel> itemModel) {

    }
}
