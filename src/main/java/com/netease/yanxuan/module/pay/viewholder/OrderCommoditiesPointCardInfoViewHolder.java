/*
 * Collects point card account names on the order confirmation page and writes them straight into
 * the bound model. refresh shows one or two inputs depending on the model's line count and fills
 * their hints and text, and the two text watchers added in inflate copy every later edit back and
 * clear the model's checked flag. Both sides share mDataModel, which refresh briefly nulls so its
 * own setText calls are not taken as user edits.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderPointCardVO;

/**
 * 订单确认页的点卡信息填写
 */
@ViewHolderParams(params = OrderCommoditiesPointCardInfoViewHolder.Params.class)
public class OrderCommoditiesPointCardInfoViewHolder extends TRecycleViewHolder<OrderPointCardVO> {

    private EditText mPlatformUsername;
    private EditText mGameUsername;
    /**
     * Model the watchers write to; it is null before the first bind, so edits made then are
     * dropped.
     */
    private OrderPointCardVO mDataModel;

    public OrderCommoditiesPointCardInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mPlatformUsername = (EditText) view.findViewById(R.id.et_platform_username);
        mGameUsername = (EditText) view.findViewById(R.id.et_game_username);

        mPlatformUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDataModel != null) {
                    mDataModel.setPlatformUsername(s.toString());
                    // The checked flag is cleared on every change, deletions included, so any edit
                    // leaves the model marked unchecked.
                    mDataModel.setUserChecked(false);
                }
            }
        });
        mGameUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDataModel != null) {
                    mDataModel.setGameUsername(s.toString());
                    // Same handling as the platform field, but it writes the game name instead.
                    mDataModel.setUserChecked(false);
                }
            }
        });
    }

    @Override
    public void refresh(ItemModel<OrderPointCardVO> itemModel) {
        // A missing item or data returns early and keeps the previous model bound, so edits still
        // go to that earlier model.
        if (itemModel == null || itemModel.getDataModel() == null) {
            return;
        }
        // This is cleared around setText below, so the watchers that setText fires do not write
        // the shown text back into this model or clear its checked flag on bind.
        mDataModel = itemModel.getDataModel();

        // Exactly 2 lines shows both inputs; any other count, such as 1 or 0, shows only the
        // platform field.
        if (mDataModel.getInputLines() == 2) {
            mGameUsername.setVisibility(View.VISIBLE);
            mPlatformUsername.setVisibility(View.VISIBLE);
        } else {
            mGameUsername.setVisibility(View.GONE);
            mPlatformUsername.setVisibility(View.VISIBLE);
        }

        OrderPointCardVO dataModel = mDataModel;
        mDataModel = null;
        mPlatformUsername.setHint(dataModel.getHintForPlatform());
        mPlatformUsername.setText(dataModel.getPlatformUsername());

        mGameUsername.setHint(dataModel.getHintForGame());
        mGameUsername.setText(dataModel.getGameUsername());
        // Restored only after both setText calls, so typing from here on reaches the model again.
        mDataModel = dataModel;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_commodities_pointcard;
        }
    }
}
