/*
 * Binds the summary row at the bottom of an order: the amount to pay, a pay description, a pay
 * button with a live countdown and a rebuy button. refresh lays out these views from the bound
 * OrderSimpleInfoVO. When the item carries a TimerInterceptorHub.SubTimerHost as its extra,
 * refresh registers this holder for timer callbacks only if the order is payable, not paying,
 * pay-enabled and has time left; in the other pay states it unregisters the holder. Each callback
 * lands in onIntercept, which rewrites the pay button from getRemainTime(). onClick turns button
 * taps into adapter events, except for orders flagged to pay in the detail screen.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderDetailLayoutUtils;
import app.track.order.OrderListTracker;
import app.util.CountDownManager;
import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.ToastUtils;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

/**
 * 我的订单-订单摘要栏目
 */
@ViewHolderParams(params = OrderFormOperatorViewHolder.Params.class)
public class OrderFormOperatorViewHolder extends TRecycleViewHolder<OrderSimpleInfoVO> implements View.OnClickListener, CountDownManager.CountDownListener {
    private Button btnOperatorPay;
    private Button btnOrderRebuy;
    private TextView tvPayDesc;
    private TextView tvLeftTitle;
    private TextView tvLeftFee;

    /**
     * Latest bound model, read by onClick and by timer callbacks that arrive between binds.
     */
    private OrderSimpleInfoVO mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_form_operator;
        }
    }

    public OrderFormOperatorViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    @Override
    public void inflate() {
        btnOperatorPay = view.findViewById(R.id.btn_order_form_operator_pay);
        btnOrderRebuy = view.findViewById(R.id.btn_order_form_operator_rebuy);
        tvPayDesc = view.findViewById(R.id.pay_desc);
        tvLeftTitle = view.findViewById(R.id.tv_order_form_title);
        tvLeftFee = view.findViewById(R.id.tv_order_form_text);
        btnOperatorPay.setOnClickListener(this);
        btnOrderRebuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_order_form_operator_pay:
                    // An order flagged for the detail screen opens that screen with its id and
                    // returns, so no listener event or tracking is sent.
                    if (mModel.isPayToOrderDetail()) {
                        OrderDetailActivity.start(AppContext.getContext(), mModel.getId(), -1);
                        return;
                    } else {
                        listener.onEventNotify("onClick", v, getAdapterPosition(), 199);
                        // Pay tracking fires only when the row is hosted by the order aggregation
                        // screen.
                        if (context instanceof OrderAggregationActivity) {
                            OrderListTracker.clickOrderManage("付款");
                        }
                    }
                    break;
                case R.id.btn_order_form_operator_rebuy:
                    if (mModel.isPayToOrderDetail()) {
                        // Rebuy on an order flagged for the detail screen only shows a toast and
                        // sends no event.
                        ToastUtils.show("请开处方后再购买");
                        return;
                    } else {
                        listener.onEventNotify("onClick", v, getAdapterPosition(), 209);
                    }
                    // Rebuy tracking also runs only in the aggregation screen, after the listener
                    // event.
                    if (context instanceof OrderAggregationActivity) {
                        OrderListTracker.clickOrderManageFromView(v);
                    }
                    break;
            }
        }
    }

    @Override
    public void onIntercept(long delta) {
        // A holder that has no adapter position ignores the tick.
        if (getAdapterPosition() < 0) return;

        // The countdown applies only to a payable order that is not already paying. In every other
        // case the pay button is hidden.
        if (mModel != null && !mModel.isPaying() && mModel.isPayOption()) {
            if (btnOperatorPay.getVisibility() != View.VISIBLE) {
                btnOperatorPay.setVisibility(View.VISIBLE);
            }

            // The remaining time is divided by 1000 into whole seconds and then split up. For
            // example, 3,725,000 gives 3725 s, which is hour 1, minute 2, second 5, and uses the
            // extended format. 125,000 gives 0 h 2 min 5 s and uses the short format.
            long seconds = mModel.getRemainTime() / 1000;
            long second = seconds % 60;
            long minute = (seconds % 3600) / 60;
            long hour = seconds / 3600;
            // 立即支付文案
            String prefix;
            // A null or empty prefix becomes an empty string, so the concatenations below never
            // print null.
            if (TextUtils.isEmpty(mModel.getPayButtonPrefix())) {
                prefix = "";
            } else {
                prefix = mModel.getPayButtonPrefix();
            }
            // The countdown shows while at least one second is left, whole hours included (7200 s
            // gives 2 h, 0 min, 0 s). Under one second left falls back to the plain pay text.
            if (mModel.getRemainTime() > 0 && (hour > 0 || second > 0 || minute > 0)) {
                // An hour or more left uses the format with hours; under an hour shows only
                // minutes and seconds.
                if (hour > 0) {
                    btnOperatorPay.setText(prefix + ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_extended_formatter, hour, minute, second));
                } else {
                    btnOperatorPay.setText(prefix + ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_formatter, minute, second));
                }

            } else {
                btnOperatorPay.setText(prefix + ResourceUtil.getString(R.string.oda_pay_order_form));
            }
        } else {
            if (btnOperatorPay.getVisibility() != View.GONE) {
                btnOperatorPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refresh(ItemModel<OrderSimpleInfoVO> itemModel) {
        mModel = itemModel.getDataModel();
        if (mModel == null) {
            // With no model, only the split is hidden; the other views keep their previous state
            // and the timer registration is left unchanged.
            OrderDetailLayoutUtils.setSplitVisible(view, false);
            return;
        }

        // The split shows when either a pay or a rebuy control applies.
        OrderDetailLayoutUtils.setSplitVisible(view, mModel.isPayOption() || mModel.isRebuyOption());

        if (mModel.isPayOption()) {
            // 应付金额
            if (TextUtils.isEmpty(mModel.getShowActualPrice())) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftFee.setVisibility(View.VISIBLE);
                tvLeftTitle.setText(ResourceUtil.getString(R.string.mofa_should_payment_title));
                tvLeftFee.setText(ResourceUtil.getFormattedString(R.string.mofa_real_payment_formatter, mModel.getActualPrice()));
            } else {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftFee.setVisibility(View.GONE);
                tvLeftTitle.setText(mModel.getShowActualPrice());
            }
        } else {
            // With no pay option the amount and pay description are hidden; the branch below also
            // hides the pay button.
            tvLeftFee.setVisibility(View.GONE);
            tvLeftTitle.setVisibility(View.GONE);
            tvPayDesc.setVisibility(View.GONE);
        }

        if (!mModel.isPayOption() || mModel.isPaying()) {  // 不可支付或正在支付
            btnOperatorPay.setVisibility(View.GONE);
            // Unregisters so a row that cannot be paid stops getting timer callbacks, even if this
            // reused holder was registered for an earlier item.
            if (itemModel instanceof OrderFormOperatorViewHolderItem && ((OrderFormOperatorViewHolderItem) itemModel).getExtra() instanceof TimerInterceptorHub.SubTimerHost) {
                TimerInterceptorHub.SubTimerHost subTimerHost = (TimerInterceptorHub.SubTimerHost) ((OrderFormOperatorViewHolderItem) itemModel).getExtra();
                subTimerHost.unregisterSubTimer(this);
            }
        } else {
            // The pay description shows only when it is not null or empty.
            if (!TextUtils.isEmpty(mModel.getPayDesc())) {
                tvPayDesc.setVisibility(View.VISIBLE);
                tvPayDesc.setText(mModel.getPayDesc());
            } else {
                tvPayDesc.setVisibility(View.GONE);
            }

            if (mModel.isPayEnable()) { // 可支付
                btnOperatorPay.setVisibility(View.VISIBLE);
                btnOperatorPay.setEnabled(true);
                btnOperatorPay.setText(ResourceUtil.getString(R.string.oda_pay_order_form));
                // Applies the countdown text right away instead of waiting for the first timer
                // callback. If the holder has no adapter position yet, the plain pay text set
                // above stays.
                onIntercept(0);
                // 监听拦截
                if (itemModel instanceof OrderFormOperatorViewHolderItem && ((OrderFormOperatorViewHolderItem) itemModel).getExtra() instanceof TimerInterceptorHub.SubTimerHost) {
                    TimerInterceptorHub.SubTimerHost subTimerHost = (TimerInterceptorHub.SubTimerHost) ((OrderFormOperatorViewHolderItem) itemModel).getExtra();
                    // Registers only while time remains. With zero or less, onIntercept has
                    // already set the plain pay text and no ticks are needed.
                    if (mModel.getRemainTime() > 0) {
                        subTimerHost.registerSubTimer(this);
                    } else {
                        subTimerHost.unregisterSubTimer(this);
                    }
                }
            } else {
                // Payable but not enabled: a disabled waiting label is shown and the timer
                // registration is dropped.
                btnOperatorPay.setVisibility(View.VISIBLE);
                btnOperatorPay.setEnabled(false);
                btnOperatorPay.setText(ResourceUtil.getString(R.string.oda_wait_pay_order_form));
                if (itemModel instanceof OrderFormOperatorViewHolderItem && ((OrderFormOperatorViewHolderItem) itemModel).getExtra() instanceof TimerInterceptorHub.SubTimerHost) {
                    TimerInterceptorHub.SubTimerHost subTimerHost = (TimerInterceptorHub.SubTimerHost) ((OrderFormOperatorViewHolderItem) itemModel).getExtra();
                    subTimerHost.unregisterSubTimer(this);
                }
            }
        }

        // The rebuy button follows the rebuy flag on every bind.
        if (mModel.isRebuyOption()) {
            btnOrderRebuy.setVisibility(View.VISIBLE);
        } else {
            btnOrderRebuy.setVisibility(View.GONE);
        }
    }
}
