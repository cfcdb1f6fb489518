/*
 * Shows a single tip line for a package in the order detail list, taken from the button
 * description of the package's game activation code.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

@ViewHolderParams(params = OrderDetailGameServiceTipViewHolder.Params.class)
public class OrderDetailGameServiceTipViewHolder extends TRecycleViewHolder<OrderPackageDetailVO> {
    private TextView mTvTips;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_game_service_tips;
        }
    }


    public OrderDetailGameServiceTipViewHolder(final View itemView, final Context context, final RecyclerView recyclerView) {
        super(itemView, context, recyclerView);

    }

    @Override
    public void inflate() {
        // Looked up once in inflate and reused on every refresh.
        mTvTips = (TextView) view.findViewById(R.id.tv_package_game_tips);
    }

    @Override
    public void refresh(ItemModel<OrderPackageDetailVO> model) {
        OrderPackageDetailVO orderPackageDetailVO = model.getDataModel();
        // Sets an empty string when the package has no activation code, so a recycled row never
        // keeps the previous package's tip.
        mTvTips.setText(orderPackageDetailVO.getGameActivationCodeVO() != null ? orderPackageDetailVO.getGameActivationCodeVO().jumpBtnDesc : "");
    }
}
