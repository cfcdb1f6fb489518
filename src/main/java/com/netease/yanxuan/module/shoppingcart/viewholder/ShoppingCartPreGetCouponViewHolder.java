/*
 * Displays one claimable coupon. inflate caches four TextViews, and refresh fills them from the
 * item's UserCouponVO, keeping the model in a field. The value and unit are always set, while the
 * name and time lines collapse when their text is empty, so no blank line remains.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

/**
 * 可领取优惠券
 */
@ViewHolderParams(params = ShoppingCartPreGetCouponViewHolder.Params.class)
public class ShoppingCartPreGetCouponViewHolder extends TRecycleViewHolder<UserCouponVO> {
    TextView mTvDesc;
    TextView mTvValueUnit;
    TextView mTvValue;
    TextView mTvTime;
    /**
     * The coupon from the most recent refresh.
     */
    private UserCouponVO model;

    public ShoppingCartPreGetCouponViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mTvValueUnit = itemView.findViewById(R.id.tv_money_unit);
        mTvValue = itemView.findViewById(R.id.tv_money);
        mTvTime = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void refresh(ItemModel<UserCouponVO> itemModel) {
        // A null data model would throw at the first getter call below.
        model = itemModel.getDataModel();
        mTvValue.setText(model.getBriefDesc());
        mTvValueUnit.setText(model.getUnit());
        mTvDesc.setText(model.getName());
        // The name is set first and then hidden when null or empty, using GONE so the line takes
        // no space.
        mTvDesc.setVisibility(TextUtils.isEmpty(model.getName()) ? View.GONE : View.VISIBLE);
        mTvTime.setVisibility(TextUtils.isEmpty(model.getTimeDesc()) ? View.GONE : View.VISIBLE);
        // A null or empty time is written as "", so a hidden recycled row never keeps the previous
        // coupon's time text.
        mTvTime.setText(TextUtils.isEmpty(model.getTimeDesc()) ? "" : model.getTimeDesc());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pre_get_coupon;
        }
    }

}
