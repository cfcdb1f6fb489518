/*
 * Binds one price line of a refund detail to a row, taking the PriceEntityVO from a
 * RefundMoneyModel. The entry's id sets the text colour and whether a help icon shows, and a tap
 * on that icon opens a hint dialog. The amount is either formatted from a signed number or shown
 * from a preset string. Padding is then set from the row's index, so the first and last rows of
 * the price group get extra space.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.detail.PriceEntityVO;
import com.netease.yanxuan.module.refund.detail.model.RefundMoneyModel;

import app.util.ResourceUtil;

@ViewHolderParams(params = RefundDetailCommonMoneyViewHolder.Params.class)
public class RefundDetailCommonMoneyViewHolder extends TRecycleViewHolder<RefundMoneyModel> implements View.OnClickListener {

    /**
     * These ids are compared with PriceEntityVO.getId() in refresh to pick the row's style.
     */
    public static final String SHOULD_SUM_ID = "shouldRefundSum";
    public static final String DEDUCTION_SUM_ID = "deductTotalSum";
    public static final String EXP_SUM_ID = "expSum";
    public static final String ACTUAL_SUM_ID = "actualRefundSum";
    public static final String TOTAL_SUM_ID = "totalPrice";
    private TextView mTvSum;
    private ImageView mIvHelp;

    public RefundDetailCommonMoneyViewHolder(View v, Context c, RecyclerView r) {
        super(v, c, r);
    }

    @Override
    public void inflate() {
        mTvSum = view.findViewById(R.id.tv_sum_refund_detail);
        mIvHelp = view.findViewById(R.id.iv_help_refund_detail);
        // The holder handles the help icon's tap itself, and onClick filters by view id.
        mIvHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_help_refund_detail) {
            showPromptDialog();
        }
    }

    /**
     * The dialog has a fixed hint text and one confirm button.
     */
    private void showPromptDialog() {
        DialogUtil.createPersistentBuilder(context)
                .setMessageRes(R.string.rda_money_hint)
                .setPositiveButton(R.string.confirm)
                .show();
    }

    @Override
    public void refresh(ItemModel<RefundMoneyModel> itemModel) {
        // Hidden first on every bind because holders are recycled. A row earlier bound as the
        // deduction line would otherwise keep its icon.
        mIvHelp.setVisibility(View.GONE);
        // With no data the method returns here and leaves the old text and padding in place.
        if (itemModel == null || itemModel.getDataModel() == null) {
            return;
        }
        PriceEntityVO refundPriceVO = itemModel.getDataModel().getRefundPriceVO();

        // The colour is reset to gray for the same recycling reason. The actual-refund line then
        // turns red, and the deduction line shows the help icon.
        mTvSum.setTextColor(ResourceUtil.getColor(R.color.gray_33));
        if (TextUtils.equals(refundPriceVO.getId(), ACTUAL_SUM_ID)) {
            mTvSum.setTextColor(ResourceUtil.getColor(R.color.yx_red));
        } else if (TextUtils.equals(refundPriceVO.getId(), DEDUCTION_SUM_ID)) {
            mIvHelp.setVisibility(View.VISIBLE);
        }

        // For a price of -12.5 the minus formatter gets 12.5, and for 30 the plain formatter gets
        // 30. A non-empty showPrice is shown as given, with the points formatter.
        if (TextUtils.isEmpty(refundPriceVO.showPrice)) {
            mTvSum.setText(ResourceUtil.getFormattedString(refundPriceVO.getPrice() < 0 ? R.string.refund_minus_money_formatter : R.string.refund_money_formatter,
                    refundPriceVO.getTitle(), Math.abs(refundPriceVO.getPrice())));
        } else {
            mTvSum.setText(ResourceUtil.getFormattedString(R.string.refund_points_formatter, refundPriceVO.getTitle(), refundPriceVO.showPrice));
        }

        updatePadding(itemModel.getDataModel().getIndex(), itemModel.getDataModel().getMaxIndex(), itemModel.getDataModel().isShouldResize());
    }

    /**
     * 根据数据模型更新top/bottom Padding
     */
    private void updatePadding(int index, int maxIndex, boolean shouldResize) {
        // Example: index 0 with maxIndex 0 gives 17dp top and 17dp bottom. Index 2 of 3 with
        // shouldResize gives 5dp top and 0 bottom. Other middle rows get 8dp top.
        int top = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        int bottom = 0;

        if (index == maxIndex) {
            bottom = ResourceUtil.getDimensionPixelSize(R.dimen.size_17dp);
        }

        if (index == 0) {
            top = ResourceUtil.getDimensionPixelSize(R.dimen.size_17dp);
        } else if (shouldResize) {
            top = ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp);
        }

        // Left and right padding are kept from the layout.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_detail_common_money;
        }
    }
}
