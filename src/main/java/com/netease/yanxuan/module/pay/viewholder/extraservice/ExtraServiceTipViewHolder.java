/*
 * Shows the service tip text and toggles a divider line. refresh accepts either ItemServiceInfoVO
 * or SkuServiceInfoVO and reads serviceTip and serviceList from whichever it gets. The line shows
 * only when that list has entries; any other model type leaves the row unchanged.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ItemServiceInfoVO;
import com.netease.talnolor.neimodel.SkuServiceInfoVO;
import app.util3.CollectionUtils;

@ViewHolderParams(params = ExtraServiceTipViewHolder.Params.class)
public class ExtraServiceTipViewHolder extends ExtraServiceViewHolder<BaseModel> {

    @BindView(id = R.id.service_points_tip)
    private TextView mTvTip;

    public ExtraServiceTipViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<BaseModel> itemModel) {
        // A null model leaves the row showing whatever was last bound to it.
        if (itemModel.getDataModel() == null) {
            return;
        }

        if (itemModel.getDataModel() instanceof ItemServiceInfoVO) {
            ItemServiceInfoVO dataModel = (ItemServiceInfoVO) itemModel.getDataModel();
            mTvTip.setText(dataModel.serviceTip);

            // The divider view has no bound field, so it is looked up on each refresh.
            if (CollectionUtils.isEmpty(dataModel.serviceList)) {
                view.findViewById(R.id.v_service_line).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.v_service_line).setVisibility(View.VISIBLE);
            }
        } else if (itemModel.getDataModel() instanceof SkuServiceInfoVO) {
            SkuServiceInfoVO dataModel = (SkuServiceInfoVO) itemModel.getDataModel();
            mTvTip.setText(dataModel.serviceTip);

            if (CollectionUtils.isEmpty(dataModel.serviceList)) {
                view.findViewById(R.id.v_service_line).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.v_service_line).setVisibility(View.VISIBLE);
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_extra_service_tip;
        }
    }
}
