/*
 * Header row of the pick-up coupon list. It shows the total balance from GiftCardListModel and
 * routes three taps: to account security, to purchase history, and to a help page given by the
 * model's schemeUrl. refresh must have stored mModel before the help link is tapped, since onClick
 * reads its schemeUrl.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.GiftCardListModel;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsPurchaseHistoryActivity;
import com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity;

import app.util.ResourceUtil;
import router.SchemeRouter;

/**
 * 提货券服务/总金额信息
 */
@ViewHolderParams(params = PickUpCouponViewHolder.Params.class)
public class PickUpCouponViewHolder extends TRecycleViewHolder<GiftCardListModel> implements View.OnClickListener {
    private TextView mTvTotalRemainCash;
    private GiftCardListModel mModel;

    public PickUpCouponViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mTvTotalRemainCash = (TextView) view.findViewById(R.id.gift_cards_total_remain_cash_tv);
        // Only these three views get this listener; the balance text itself is not clickable.
        view.findViewById(R.id.tv_gift_cards_2_account_security).setOnClickListener(this);
        view.findViewById(R.id.record_look).setOnClickListener(this);
        view.findViewById(R.id.pick_up_help).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<GiftCardListModel> model) {
        // With no data model, the balance text and mModel keep their previous values.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mModel = model.getDataModel();
        mTvTotalRemainCash.setText(ResourceUtil.getFormattedString(R.string.gift_cards_total_balance_format, mModel.balance));
    }

    @Override
    public void onClick(View view) {
        // Each id maps to one destination; a tap from any other view falls through without action.
        int viewId = view.getId();
        if (viewId == R.id.tv_gift_cards_2_account_security) {
            AccountSecurityActivity.start(context);
        } else if (viewId == R.id.record_look) {
            // Casts the holder's context to Activity, so this holder must be created with an
            // Activity context; passes 1 as the second argument to the history screen.
            GiftCardsPurchaseHistoryActivity.start((Activity) context, 1);
        } else if (viewId == R.id.pick_up_help) {
            // The help entry does nothing when the model carries no schemeUrl.
            if (!TextUtils.isEmpty(mModel.schemeUrl)) {
                SchemeRouter.open(context, mModel.schemeUrl);
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pickup_coupon_total_cash;
        }
    }
}
