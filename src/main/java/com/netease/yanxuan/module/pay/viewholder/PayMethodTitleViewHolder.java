/*
 * Shows the pay page header: the actual price, an optional to-pay description and a countdown of
 * the remaining pay time. refresh skips the rebind when the same GetPayMethodModel instance comes
 * back, so a running countdown is not restarted on each adapter refresh. The holder also listens
 * to the countdown. On each tick it cancels the countdown once the hosting PayMethodActivity is
 * destroyed, and on finish it shows a time-out toast.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodTitleItem;
import com.netease.yanxuan.module.pay.viewholder.view.PayMethodTitleCountDownTextView;

import app.util.ToastUtils;
import app.util.ResourceUtil;

@ViewHolderParams(params = PayMethodTitleViewHolder.Params.class)
public class PayMethodTitleViewHolder extends TRecycleViewHolder<GetPayMethodModel> implements PayMethodTitleCountDownTextView.OnCountDoneListener {

    /**
     * The last bound data model, compared by reference in refresh.
     */
    private GetPayMethodModel mModel;

    private PayMethodTitleCountDownTextView mTvLeftTime;

    private TextView mTvActualPrice;

    private TextView mTvToPayDesc;

    public PayMethodTitleViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel<GetPayMethodModel> model) {
        // The cast requires a PayMethodTitleItem; its own price text wins over the data model's
        // when it is non-empty.
        PayMethodTitleItem item = (PayMethodTitleItem) model;
        GetPayMethodModel defaultTitle = model.getDataModel();
        // The same instance means the views already show it, and any countdown is left running.
        if (mModel == defaultTitle) {
            return;
        }
        mModel = defaultTitle;
        // A null model is still stored before returning, so a later non-null model will bind; the
        // views keep their old content.
        if (null == mModel) {
            return;
        }
        String showActualPrice = !TextUtils.isEmpty(item.getShowActualPrice()) ? item.getShowActualPrice() : defaultTitle.getShowActualPrice();
        long leftTime = mModel.getRemainTime();
        // Only a positive remaining time starts a countdown. Zero or a negative value cancels any
        // countdown still running on this recycled view and hides it.
        if (leftTime > 0) {
            mTvLeftTime.setCountFinishListener(this);
            mTvLeftTime.setInitialValue(leftTime);
            mTvLeftTime.startCountDown();
            mTvLeftTime.setVisibility(View.VISIBLE);
        } else {
            mTvLeftTime.cancelCountDown();
            mTvLeftTime.setVisibility(View.GONE);
        }
        mTvActualPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.pma_title_actual_price_text_size));
        mTvActualPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Falls back to the pay-in-time text when no price text is available.
        mTvActualPrice.setText(TextUtils.isEmpty(showActualPrice) ? ResourceUtil.getString2(R.string.pma_pay_in_time) : showActualPrice);
        if (!TextUtils.isEmpty(mModel.getToPayDesc())) {
            mTvToPayDesc.setVisibility(View.VISIBLE);
            mTvToPayDesc.setText(mModel.getToPayDesc());
        } else {
            mTvToPayDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void inflate() {
        mTvActualPrice = (TextView) view.findViewById(R.id.order_actual_price);
        mTvLeftTime = (PayMethodTitleCountDownTextView) view.findViewById(R.id.order_pay_left_time);
        // Placeholder text shown until the first refresh with a model.
        mTvActualPrice.setText(ResourceUtil.getString2(R.string.pma_pay_in_time));
        mTvToPayDesc = (TextView) view.findViewById(R.id.tv_topay_desc);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops the countdown once the hosting PayMethodActivity is destroyed, so later ticks stop
        // updating the view; other contexts are not checked.
        if (context instanceof PayMethodActivity) {
            if (((PayMethodActivity) context).isDestroyed()) {
                if (mTvLeftTime != null) {
                    mTvLeftTime.cancelCountDown();
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // Tells the user that pay time has run out and asks them to retry.
        ToastUtils.showToast(ResourceUtil.getString2(R.string.pma_pay_time_out_retry));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // The adapter inflates this layout for every header row.
            return R.layout.item_pay_method_title;
        }
    }
}
