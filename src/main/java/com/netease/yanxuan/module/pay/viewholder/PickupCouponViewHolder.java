/*
 * Binds one TicketDetailVO into a PickupCouponView for each row of a recycler list. inflate finds
 * the coupon view and refresh hands it the row's data model, so inflate must run first. All
 * drawing is done by PickupCouponView.bindCoupon.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.TicketDetailVO;
import com.netease.yanxuan.module.pay.view.PickupCouponView;

@ViewHolderParams(params = PickupCouponViewHolder.Params.class)
public class PickupCouponViewHolder extends TRecycleViewHolder<TicketDetailVO> {

    private PickupCouponView mCouponView;

    public PickupCouponViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel<TicketDetailVO> model) {
        // With a null data model, bindCoupon is skipped, so a recycled view keeps showing the
        // coupon it last bound.
        if (model.getDataModel() != null) {
            TicketDetailVO vo = model.getDataModel();
            mCouponView.bindCoupon(vo);
        }
    }

    @Override
    public void inflate() {
        // Looked up once per holder and reused for every later bind.
        mCouponView = (PickupCouponView) view.findViewById(R.id.pick_up_coupon_view);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // The adapter inflates this layout for every coupon row.
            return R.layout.item_pickup_coupon_list_item;
        }
    }
}
