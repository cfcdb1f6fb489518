/*
 * Header row for the gift card list that shows the total remaining balance and three actions.
 * inflate caches the balance TextView and registers this holder as the click listener on three
 * views. onClick routes by view id to an account security screen, to a purchase history screen, or
 * to an event forwarded to the listener. refresh formats the balance and shows the use-now button
 * only when the model has a jump URL.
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

import app.util.ResourceUtil;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.GiftCardListModel;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsPurchaseHistoryActivity;
import com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity;

@ViewHolderParams(params = TotalCashViewHolder.Params.class)
public class TotalCashViewHolder extends TRecycleViewHolder<GiftCardListModel> implements View.OnClickListener {

    private TextView mTvTotalRemainCash;

    @Override
    public void inflate() {
        mTvTotalRemainCash = view.findViewById(R.id.gift_cards_total_remain_cash_tv);
        view.findViewById(R.id.tv_gift_cards_2_account_security).setOnClickListener(this);
        view.findViewById(R.id.record_look).setOnClickListener(this);
        view.findViewById(R.id.use_now_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so any view added to inflate's click registration needs a
        // matching case here; unmatched ids do nothing.
        switch (v.getId()) {
            case R.id.tv_gift_cards_2_account_security:
                AccountSecurityActivity.start(context);
                break;
            case R.id.record_look:
                // Casts context to Activity, so this holder must be created with an Activity
                // context or the cast throws ClassCastException.
                GiftCardsPurchaseHistoryActivity.start((Activity) context, 0);
                break;
            case R.id.use_now_button:
                // Forwards the click with the adapter position, so the code listening on the list
                // decides what the use-now action does.
                listener.onEventNotify("onClick", v, getAdapterPosition());
                break;
        }
    }

    @Override
    public void refresh(ItemModel<GiftCardListModel> item) {
        if (item == null || item.getDataModel() == null) {
            return;
        }
        final GiftCardListModel model = item.getDataModel();
        mTvTotalRemainCash.setText(ResourceUtil.getFormattedString(R.string.gift_cards_total_balance_format, model.balance));
        // Both branches set visibility, so a recycled holder never keeps the previous row's button
        // state.
        if (TextUtils.isEmpty(model.jumpUrl)) {
            view.findViewById(R.id.use_now_button).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.use_now_button).setVisibility(View.VISIBLE);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_gift_cards_total_cash;
        }
    }

    public TotalCashViewHolder(View root, Context context, RecyclerView rv) {
        super(root, context, rv);
    }
}
