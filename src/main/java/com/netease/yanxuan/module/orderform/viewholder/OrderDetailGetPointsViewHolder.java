/*
 * Shows a points-reward bar inside the order detail list, binding the received-points data and
 * order id from a wrapper item to the bar in its pay-detail scene. The row hides itself when there
 * is nothing to show and becomes visible again when a later bind carries points.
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
import com.netease.yanxuan.module.orderform.viewholder.item.OrderDetailGetPointsViewHolderItem;
import com.netease.yanxuan.module.pay.view.ReceivePointsBar;

@ViewHolderParams(params = OrderDetailGetPointsViewHolder.Params.class)
public class OrderDetailGetPointsViewHolder extends TRecycleViewHolder<OrderDetailGetPointsViewHolderItem.PointReceivedWrapVO> implements View.OnClickListener {
    private ReceivePointsBar mReceivePointsBar;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_get_points;
        }
    }


    public OrderDetailGetPointsViewHolder(final View itemView, final Context context, final RecyclerView recyclerView) {
        super(itemView, context, recyclerView);

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void inflate() {
        mReceivePointsBar = (ReceivePointsBar) view.findViewById(R.id.rec_card_bar);
    }

    @Override
    public void refresh(ItemModel<OrderDetailGetPointsViewHolderItem.PointReceivedWrapVO> model) {

        // Uses GONE rather than INVISIBLE, so the row takes no space when the wrapper or its
        // points data is missing.
        view.setVisibility(((model.getDataModel() == null) || (model.getDataModel().pointReceivedVO == null)) ? View.GONE : View.VISIBLE);

        // Binding still runs when the wrapper exists but its points are null, while the row is
        // hidden; the order id is passed as text.
        if (model.getDataModel() != null) {
            mReceivePointsBar.bindPoints(model.getDataModel().pointReceivedVO, String.valueOf(model.getDataModel().orderId), ReceivePointsBar.Scene.PAYDETAIL);
        }


    }
}
