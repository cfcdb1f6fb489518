/*
 * Binds one card usage log row: when it happened, the card serial number, the order id, the kind
 * of change, the signed amount and the balance afterwards. refresh keeps the GiftCardUseLogVO in
 * mModel. A tap anywhere on the row opens that entry's schemeUrl through SchemeRouter when one is
 * present.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.GiftCardUseLogVO;

import app.util.ResourceUtil;
import text.StringUtils2;
import router.SchemeRouter;
import common.adapter.ItemModel;

/**
 * 用卡记录列表
 */
@ViewHolderParams(params = PurchaseHistoryInfoViewHolder.Params.class)
public class PurchaseHistoryInfoViewHolder extends TRecycleViewHolder<GiftCardUseLogVO> implements View.OnClickListener {

    private TextView mTvTime;
    private TextView mTvCardSerialNumber;
    private TextView mTvOrderId;
    private TextView mTvChangeTitle;
    private TextView mTvChangeValue;
    private TextView mTvBalanceValue;
    private GiftCardUseLogVO mModel;
    /**
     * Prepended only to positive changes.
     */
    private static final String PLUS_SIGN = "+";

    public PurchaseHistoryInfoViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mTvTime = (TextView) view.findViewById(R.id.gift_cards_history_time);
        mTvCardSerialNumber = (TextView) view.findViewById(R.id.gift_cards_serialNumber);
        mTvOrderId = (TextView) view.findViewById(R.id.gift_cards_orderId);
        mTvChangeTitle = (TextView) view.findViewById(R.id.gift_cards_change_title);
        mTvChangeValue = (TextView) view.findViewById(R.id.gift_cards_change);
        mTvBalanceValue = (TextView) view.findViewById(R.id.gift_cards_balance);
        // The whole row is the click target, so onClick does not need to check which view was
        // tapped.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<GiftCardUseLogVO> model) {
        // Returning here leaves mModel as it was; onClick guards against it being null when no
        // bind has happened yet.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mModel = model.getDataModel();
        mTvTime.setText(StringUtils2.formatDateTime(mModel.timestamp));
        // Serial number and order id fall back to "--" when empty, so the formatted labels never
        // show a blank value.
        if (!TextUtils.isEmpty(mModel.serialNumber)) {
            mTvCardSerialNumber.setText(ResourceUtil.getFormattedString(R.string.gift_cards_history_serialNumber_format, mModel.serialNumber));
        } else {
            mTvCardSerialNumber.setText(ResourceUtil.getFormattedString(R.string.gift_cards_history_serialNumber_format, "--"));
        }

        if (!TextUtils.isEmpty(mModel.orderId)) {
            mTvOrderId.setText(ResourceUtil.getFormattedString(R.string.gift_cards_history_order_format, mModel.orderId));
        } else {
            mTvOrderId.setText(ResourceUtil.getFormattedString(R.string.gift_cards_history_order_format, "--"));
        }
        mTvChangeTitle.setText(mModel.type);
        // Change and balance share one format string. A positive change gets a leading plus, so 50
        // becomes "+" followed by the formatted 50. Zero gets no sign, and a negative value keeps
        // whatever the format produces.
        String changeValue = ResourceUtil.getFormattedString(R.string.gift_cards_history_balance_format, mModel.change);
        if (mModel.change > 0) {
            changeValue = PLUS_SIGN + changeValue;
        }
        mTvChangeValue.setText(changeValue);
        mTvBalanceValue.setText(ResourceUtil.getFormattedString(R.string.gift_cards_history_balance_format, mModel.balance));
    }

    @Override
    public void onClick(View view) {
        // Rows without a schemeUrl are still clickable but do nothing.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            SchemeRouter.open(context, mModel.schemeUrl);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_gift_purchase_history_info;
        }
    }
}
