/*
 * Binds a RefundAlertMsgVO into a three-line refund summary: the total, the deduction and the
 * amount to refund. For each line, refresh prefers the display string from the data and falls back
 * to formatting the raw value. The two paths use different format resources, picked through
 * overloads of getTotalSum, getDeduction and getShouldSum that differ by argument type.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder;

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
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;

import app.util.ResourceUtil;

/**
 * 退款金额条目
 */
@ViewHolderParams(params = RefundMoneyViewHolder.Params.class)
public class RefundMoneyViewHolder extends TRecycleViewHolder<RefundAlertMsgVO> {

    private TextView mTvTotalSum;
    private TextView mTvDeductionSum;
    private TextView mTvShouldSum;

    public RefundMoneyViewHolder(View itemView, Context context, RecyclerView recycleView) {
        super(itemView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvTotalSum = view.findViewById(R.id.tv_total_refund_prompt);
        mTvDeductionSum = view.findViewById(R.id.tv_deduction_refund_prompt);
        mTvShouldSum = view.findViewById(R.id.tv_should_refund_prompt);
    }

    @Override
    public void refresh(ItemModel<RefundAlertMsgVO> model) {
        // Nothing is written when the model or its data is null, so the three views keep their
        // previous text.
        if (model != null && model.getDataModel() != null) {
            RefundAlertMsgVO data = model.getDataModel();
            // The overload is fixed at compile time by argument type: showTotalPrice takes the
            // string formatter and totalPrice takes the value formatter. The same pattern is used
            // for the two lines below.
            mTvTotalSum.setText(TextUtils.isEmpty(data.showTotalPrice) ?
                    getTotalSum(data.totalPrice) : getTotalSum(data.showTotalPrice));
            mTvDeductionSum.setText(TextUtils.isEmpty(data.showDeductTotalSum) ?
                    getDeduction(data.deductTotalSum) : getDeduction(data.showDeductTotalSum));
            mTvShouldSum.setText(TextUtils.isEmpty(data.showShouldRefundTotalSum) ?
                    getShouldSum(data.shouldRefundTotalSum) : getShouldSum(data.showShouldRefundTotalSum));
        }
    }

    public String getTotalSum(double totalPrice) {
        return ResourceUtil.getFormattedString(R.string.rppa_total_formatter, totalPrice);
    }

    public String getDeduction(double deductTotalSum) {
        // Math.abs drops the sign, so a deduction of -12.5 and one of 12.5 are both formatted as
        // 12.5.
        return ResourceUtil.getFormattedString(R.string.rppa_deduct_formatter, Math.abs(deductTotalSum));
    }

    public String getShouldSum(double shouldRefundTotalSum) {
        return ResourceUtil.getFormattedString(R.string.refund_should_money, shouldRefundTotalSum);
    }

    /**
     * The String overloads put the display text as it is into the _string format resources, so no
     * numeric formatting is applied to it.
     */
    private String getTotalSum(String totalPrice) {
        return ResourceUtil.getFormattedString(R.string.rppa_total_formatter_string, totalPrice);
    }

    private String getDeduction(String deductTotalSum) {
        return ResourceUtil.getFormattedString(R.string.rppa_deduct_formatter_string, deductTotalSum);
    }

    private String getShouldSum(String shouldRefundTotalSum) {
        return ResourceUtil.getFormattedString(R.string.rppa_should_formatter_string, shouldRefundTotalSum);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_prompt_money;
        }
    }
}
