/*
 * Binds a PromotionTipInfoVO to a row with two text lines, the time description and the
 * conflicting-coupon description. refresh shows a line only when its text is non-empty. When only
 * one line is shown, it sets a margin from size_8dp on the side that faces the hidden line.
 * inflate must run before refresh, because refresh uses the two views that inflate finds.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.s;
import com.netease.talnolor.httptask.shoppingcart.PromotionTipInfoVO;

@ViewHolderLayout(resId = R.layout.item_merge_good_list_activity_valid_date)
public class ActivityValidDateViewHolder extends TRecycleViewHolder<PromotionTipInfoVO> {

    private TextView mTvValidDateDesc;
    private TextView mTvConflictCouponDesc;

    public ActivityValidDateViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvValidDateDesc = (TextView) view.findViewById(R.id.valid_date_desc);
        mTvConflictCouponDesc = (TextView) view.findViewById(R.id.conflict_coupon_desc);
    }

    @Override
    public void refresh(ItemModel<PromotionTipInfoVO> model) {
        // With a null data model the method returns early, and the views keep whatever an earlier
        // bind set.
        if (model.getDataModel() == null) {
            return;
        }
        PromotionTipInfoVO promotionTipInfoVO = model.getDataModel();
        // There are four cases, chosen by which of timeDesc and conflictCouponDesc are non-empty.
        // When both are non-empty, both lines are shown and no margin is changed.
        if (!TextUtils.isEmpty(promotionTipInfoVO.timeDesc) && !TextUtils.isEmpty(promotionTipInfoVO.conflictCouponDesc)) {
            mTvValidDateDesc.setVisibility(View.VISIBLE);
            mTvValidDateDesc.setText(promotionTipInfoVO.timeDesc);
            mTvConflictCouponDesc.setVisibility(View.VISIBLE);
            mTvConflictCouponDesc.setText(promotionTipInfoVO.conflictCouponDesc);
        } else if (!TextUtils.isEmpty(promotionTipInfoVO.timeDesc) && TextUtils.isEmpty(promotionTipInfoVO.conflictCouponDesc)) {
            mTvValidDateDesc.setVisibility(View.VISIBLE);
            mTvValidDateDesc.setText(promotionTipInfoVO.timeDesc);

            //动态设置mTvValidDateDesc的marginBottom
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvValidDateDesc.getLayoutParams();
            // The date line is shown alone, so the bottom margin spaces it where the coupon line
            // below would be.
            layoutParams.bottomMargin = s.aK(R.dimen.size_8dp);
            mTvValidDateDesc.setLayoutParams(layoutParams);

            mTvConflictCouponDesc.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(promotionTipInfoVO.timeDesc) && !TextUtils.isEmpty(promotionTipInfoVO.conflictCouponDesc)) {
            mTvValidDateDesc.setVisibility(View.GONE);
            mTvConflictCouponDesc.setVisibility(View.VISIBLE);
            mTvConflictCouponDesc.setText(promotionTipInfoVO.conflictCouponDesc);
            // The cast needs the view's parent to be a LinearLayout; with any other parent,
            // ClassCastException is thrown here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvConflictCouponDesc.getLayoutParams();
            // The coupon line is shown alone, so it gets a top margin where the date line above
            // would be.
            layoutParams.topMargin = s.aK(R.dimen.size_8dp);
            mTvConflictCouponDesc.setLayoutParams(layoutParams);
        } else {
            // Both texts are empty, so the row shows neither line.
            mTvValidDateDesc.setVisibility(View.GONE);
            mTvConflictCouponDesc.setVisibility(View.GONE);
        }
    }
}
