/*
 * List row for a sku whose exchange was rejected. It shows the name, a line of spec values plus
 * count, and the rejection reason, and hides the divider on the last row. The layout comes from
 * Params through the annotation.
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
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.refund.detail.viewholder.item.ExchangeRejectViewHolderItem;

import goods.GoodsSkuUtil;

@ViewHolderParams(params = ExchangeRejectViewHolder.Params.class)
public class ExchangeRejectViewHolder extends TRecycleViewHolder<AfterSaleSkuVO> {

    private TextView mTvName;
    private TextView mTvSpec;
    private TextView mTvReason;
    private View mViewDivider;

    @Override
    public void inflate() {
        mTvName = view.findViewById(R.id.tv_name_exchange_detail);
        mTvSpec = view.findViewById(R.id.tv_spec_exchange_detail);
        mTvReason = view.findViewById(R.id.tv_reason_exchange_detail);
        mViewDivider = view.findViewById(R.id.view_divider_exchange_detail);
    }

    @Override
    public void refresh(ItemModel<AfterSaleSkuVO> data) {
        // A null item returns early and leaves the previous texts in place.
        if (data == null) {
            return;
        }
        // Only the wrapper is checked, so the wrapped sku must be non-null here.
        AfterSaleSkuVO model = data.getDataModel();
        mTvName.setText(model.name);
        // 拼接属性和数量
        StringBuilder spec = new StringBuilder();
        // For example, if the joined spec values read "Red" and count is 2, the line reads "Red;
        // X2".
        spec.append(GoodsSkuUtil.joinWithSemicolon(model.specValueList))
                .append("; ")
                .append("X")
                .append(model.count);
        // The StringBuilder is passed directly as a CharSequence.
        mTvSpec.setText(spec);
        mTvReason.setText(model.rejectReason);
        // Only ExchangeRejectViewHolderItem data sets the divider. INVISIBLE on the last row keeps
        // its height, so rows stay aligned.
        if (data instanceof ExchangeRejectViewHolderItem) {
            boolean isLast = ((ExchangeRejectViewHolderItem) data).isLast();
            mViewDivider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Supplies the layout resource used to inflate this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_exchange_reject_detail;
        }
    }

    public ExchangeRejectViewHolder(View convertView, Context mContext, RecyclerView recyclerView) {
        super(convertView, mContext, recyclerView);
    }
}
