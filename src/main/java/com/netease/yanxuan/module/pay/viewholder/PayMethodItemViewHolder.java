/*
 * Shows one pay-method choice in the standard list, reusing the base pay-method row and adding a
 * single description text with its own alignment for the description and installment area. refresh
 * hides the description when it is empty, or when the method passes PayUtil.isCode150, has credit
 * card info and is chosen. Otherwise the whole text goes into one view, newlines included.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;

/**
 * 支付方式
 *
 */
@ViewHolderParams(params = PayMethodItemViewHolder.Params.class)
public class PayMethodItemViewHolder extends BasePayMethodItemViewHolder {

    private TextView mTvDesc;

    public PayMethodItemViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mTvDesc = view.findViewById(R.id.pm_desc);
        // mTvDesc is looked up before super.inflate(), so it is already set if the base inflate
        // calls the overridden setDescLeftMargin.
        super.inflate();
    }

    @Override
    public void refresh(ItemModel<PayMethodSimpleVO> model) {
        super.refresh(model);
        if (TextUtils.isEmpty(mModel.getActivityDesc())) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            if (PayUtil.isCode150(mModel.getPayMethod()) && mModel.creditCardInfo != null && mModel.isChosen()) {
                mTvDesc.setVisibility(View.GONE);
            } else {
                mTvDesc.setVisibility(View.VISIBLE);
                mTvDesc.setText(mModel.getActivityDesc());
            }
        }
    }

    /**
     * The left offset is two yx_margin + checkbox drawable width + 27dp + 2dp, shared by the
     * description padding and the installment container's margin. Period items take half of the
     * screen width left after that offset and two more yx_margin. With a 1080px screen, yx_margin
     * 45, checkbox 60, 27dp 81 and 2dp 6, the offset is 237 and the width is (1080 - 237 - 90) / 2
     * = 376.
     */
    @Override
    public void setDescLeftMargin() {
        int paddingLeft = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin)
                + ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin)
                + ResourceUtil.getDrawable2(R.drawable.selector_scf_commodity_select_cb).getIntrinsicWidth()
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_27dp)
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
        mTvDesc.setPadding(paddingLeft, 0, 0, 0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInstallmentContainer.getLayoutParams();
        int paddingRight = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        int paddingHorizon = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        layoutParams.leftMargin = paddingLeft;
        layoutParams.rightMargin = paddingRight;
        mInstallmentContainer.setLayoutParams(layoutParams);
        mFqItemWidth = (ScreenUtils2.getScreenWidth()
                // desc layout padding
                - paddingLeft
                - paddingHorizon
                - paddingHorizon) / 2;
        view.requestLayout();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pay_method_item;
        }
    }
}
