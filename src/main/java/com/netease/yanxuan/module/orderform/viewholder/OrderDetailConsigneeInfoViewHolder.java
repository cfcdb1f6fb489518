/*
 * Shows the order's consignee details in one row of the order detail list. inflate looks up the
 * ConsigneeInfoView once, and each refresh passes the whole OrderDetailInfoVO to its
 * bindOrderDetail, which fills the view. Params supplies the row layout resource.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.ConsigneeInfoView;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

@ViewHolderParams(params = OrderDetailConsigneeInfoViewHolder.Params.class)
public class OrderDetailConsigneeInfoViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> {

    private ConsigneeInfoView vConsigneeInfo;

    public OrderDetailConsigneeInfoViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_detail_customer_info;
        }
    }

    @Override
    public void inflate() {
        vConsigneeInfo = (ConsigneeInfoView) view.findViewById(R.id.consignee_info_view);
    }

    /**
     * With a null model nothing is rebound, so a reused row keeps the consignee data from the
     * earlier bind.
     */
    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> holderData) {
        OrderDetailInfoVO orderDetailResultVO = holderData.getDataModel();
        if (orderDetailResultVO != null) {
            vConsigneeInfo.bindOrderDetail(orderDetailResultVO);
        }
    }
}
