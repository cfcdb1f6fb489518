/*
 * Binds one extra service row: a title, an optional district and an optional tappable description.
 * refresh fills the texts and wires the tap to SchemeRouter. It then fits the title into the width
 * left over by the other views, measured on the last pass, and sets the row's margins from the
 * item's first/last flags. The fields are bound by the BindView annotations, and inflate is left
 * empty.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ExtraServiceInfoVO;

import app.util.ResourceUtil;
import router.SchemeRouter;

@ViewHolderParams(params = ComposeOrderExtraServiceViewHolder.Params.class)
public class ComposeOrderExtraServiceViewHolder extends ExtraServiceViewHolder<ExtraServiceInfoVO> {

    @BindView(id = R.id.ll_service)
    private LinearLayout mServiceContainer;

    @BindView(id = R.id.tv_service_title)
    private TextView mTvServiceTitle;

    @BindView(id = R.id.tv_service_limit)
    private TextView mTvServiceDistrict;

    @BindView(id = R.id.tv_service_desc)
    private TextView mTvServiceDesc;

    public ComposeOrderExtraServiceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<ExtraServiceInfoVO> itemModel) {
        // The concrete item type is needed for its isFirst/isLast flags; any other ItemModel fails
        // this cast.
        ComposeOrderExtraServiceViewHolderItem item = (ComposeOrderExtraServiceViewHolderItem) itemModel;
        ExtraServiceInfoVO dataModel = item.getDataModel();

        // Title and district stay INVISIBLE, keeping their space, while text and width change;
        // both are shown again further down.
        mTvServiceTitle.setVisibility(View.INVISIBLE);
        mTvServiceDistrict.setVisibility(View.INVISIBLE);

        mTvServiceTitle.setText(dataModel.serviceTitle);
        mTvServiceDistrict.setText(dataModel.serviceDistrict);

        // The description and the tap action need both serviceMore and schemeUrl; if either is
        // empty, the description is removed from layout.
        if (!TextUtils.isEmpty(dataModel.serviceMore) && !TextUtils.isEmpty(dataModel.schemeUrl)) {
            mTvServiceDesc.setText(dataModel.serviceMore);
            mTvServiceDesc.setVisibility(View.VISIBLE);
            mServiceContainer.setOnClickListener(v -> {
                SchemeRouter.open(context, dataModel.schemeUrl);
            });
        } else {
            mTvServiceDesc.setVisibility(View.GONE);
            // Clears any listener left by a previous binding of this recycled holder.
            mServiceContainer.setOnClickListener(null);
        }

        // getMeasuredWidth gives sizes from the last measure pass, not sizes for the text just
        // set.
        int measuredWidth = view.getMeasuredWidth();
        int titleWidth = mTvServiceTitle.getMeasuredWidth();
        int districtWidth = mTvServiceDistrict.getMeasuredWidth();
        int descWidth = mTvServiceDesc.getMeasuredWidth();
        // Twice the 8dp dimension, hence the 16dp name.
        int spacing16dp = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp) * 2;
        int spacing10dp = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        // For example, row 1000 px, title 500, district 200, spacing 32, description 300 and gap
        // 20 give remainingWidth = -52. The title is then fixed at 1000 - 200 - 32 - 300 - 20 =
        // 448 px.
        int remainingWidth = measuredWidth - titleWidth - districtWidth - spacing16dp - descWidth - spacing10dp;
        if (remainingWidth <= 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvServiceTitle.getLayoutParams();
            layoutParams.width = measuredWidth - districtWidth - spacing16dp - descWidth - spacing10dp;
            mTvServiceTitle.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvServiceTitle.getLayoutParams();
            // With room to spare, the title goes back to its natural width; this also undoes a
            // fixed width left from a previous binding.
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            mTvServiceTitle.setLayoutParams(layoutParams);
        }

        mTvServiceTitle.setVisibility(View.VISIBLE);

        // The district is hidden only after the width step, which has already subtracted its
        // measured width.
        if (TextUtils.isEmpty(dataModel.serviceDistrict)) {
            mTvServiceDistrict.setVisibility(View.GONE);
        } else {
            mTvServiceDistrict.setVisibility(View.VISIBLE);
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mServiceContainer.getLayoutParams();
        // A lone row gets 10dp above and below. The first row gets 10dp on top, the last gets
        // 6.5dp on top and 10dp below, and middle rows get 6.5dp on top only.
        if (item.isFirst() && item.isLast()) {
            layoutParams.topMargin = ResourceUtil.dpToPx(10f);
            layoutParams.bottomMargin = ResourceUtil.dpToPx(10f);
        } else if (item.isFirst()) {
            layoutParams.topMargin = ResourceUtil.dpToPx(10f);
            layoutParams.bottomMargin = 0;
        } else if (item.isLast()) {
            layoutParams.topMargin = ResourceUtil.dpToPx(6.5f);
            layoutParams.bottomMargin = ResourceUtil.dpToPx(10f);
        } else {
            layoutParams.topMargin = ResourceUtil.dpToPx(6.5f);
            layoutParams.bottomMargin = 0;
        }
        mServiceContainer.setLayoutParams(layoutParams);
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_compose_order_extra_service;
        }
    }
}
