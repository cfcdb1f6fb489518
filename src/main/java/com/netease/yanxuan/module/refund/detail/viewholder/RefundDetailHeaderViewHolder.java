/*
 * Shows the header rows of a refund detail screen: four labelled values taken from a list of
 * strings and placed into four CombinedTextView fields. inflate looks up the views once from the
 * layout named by the nested Params, and refresh then copies list entries into them by fixed
 * position, so it relies on inflate having run first.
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
import com.netease.yanxuan.module.refund.view.CombinedTextView;

import java.util.List;

@ViewHolderParams(params = RefundDetailHeaderViewHolder.Params.class)
public class RefundDetailHeaderViewHolder extends TRecycleViewHolder<List<String>> {
    private CombinedTextView tvApplyNum;
    private CombinedTextView tvOrderNum;
    private CombinedTextView tvTime;
    private CombinedTextView tvType;

    public RefundDetailHeaderViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        this.tvTime = this.view.findViewById(R.id.refund_detail_time_tv);
        this.tvOrderNum = this.view.findViewById(R.id.refund_detail_order_tv);
        this.tvApplyNum = this.view.findViewById(R.id.refund_detail_apply_tv);
        this.tvType = this.view.findViewById(R.id.refund_detail_type_tv);
    }

    @Override
    public void refresh(ItemModel<List<String>> itemModel) {
        List<String> dataModel = itemModel.getDataModel();
        // A null list or one shorter than four leaves all four views as they were, and entries
        // past index 3 are ignored.
        if (dataModel == null || dataModel.size() < 4) {
            return;
        }
        // Positions are fixed: 0 is the time, 1 the apply number, 2 the order number and 3 the
        // type, which is not the order the fields are declared in.
        this.tvTime.setContent(dataModel.get(0));
        this.tvApplyNum.setContent(dataModel.get(1));
        this.tvOrderNum.setContent(dataModel.get(2));
        this.tvType.setContent(dataModel.get(3));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_refund_detail_header;
        }
    }
}
