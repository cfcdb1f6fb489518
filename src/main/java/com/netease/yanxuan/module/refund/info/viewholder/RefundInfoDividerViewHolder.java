/*
 * Binds a divider row in the refund list: refresh sizes the row's text view to the model's divider
 * height and shows the model's message, and Params supplies the row layout.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;

@ViewHolderParams(params = RefundInfoDividerViewHolder.Params.class)
public class RefundInfoDividerViewHolder extends TRecycleViewHolder<RefundInfoDividerModel> {

    private TextView tvDivider;

    public RefundInfoDividerViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        tvDivider = view.findViewById(R.id.tv_divider_refund_info);
    }

    /**
     * Assumes a non-null data model and existing layout params; the params are changed and then
     * set again, because setLayoutParams is what requests a new layout with the new height.
     */
    @Override
    public void refresh(ItemModel<RefundInfoDividerModel> dividerModel) {
        ViewGroup.LayoutParams layoutParams = tvDivider.getLayoutParams();
        layoutParams.height = dividerModel.getDataModel().getDividerHeight();
        tvDivider.setLayoutParams(layoutParams);
        tvDivider.setText(dividerModel.getDataModel().getDividerMsg());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_divider;
        }
    }
}
