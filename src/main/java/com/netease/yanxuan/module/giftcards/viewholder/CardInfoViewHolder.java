/*
 * Fills one gift card row from a GiftCardVO: type, type description, formatted balance, serial
 * number and a status line. The status line shows either the server's status description or the
 * formatted expiry time. The expired flag separately picks dark or light grey text, so a card can
 * show an end time and still be drawn as expired.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.GiftCardVO;

import app.util.ResourceUtil;
import text.StringUtils2;

/**
 * 礼品卡列表项
 */
@ViewHolderParams(params = CardInfoViewHolder.Params.class)
public class CardInfoViewHolder extends TRecycleViewHolder<GiftCardVO> {
    /**
     * Loaded once at class load and reused as the pattern for every row's expiry time.
     */
    private static final String EXPIRED_TIME_FORMAT = ResourceUtil.getString2(R.string.gift_cards_card_expired_time_format);
    private TextView mCardType;
    private TextView mCardTypeDesc;
    private TextView mCardBalance;
    private TextView mCardSerialNumber;
    private TextView mCardStatus;

    public CardInfoViewHolder(View itemView, Context context, RecyclerView parentRecyclerView) {
        super(itemView, context, parentRecyclerView);
    }

    @Override
    public void inflate() {
        mCardType = view.findViewById(R.id.gift_cards_type);
        mCardTypeDesc = view.findViewById(R.id.gift_cards_type_desc);
        mCardBalance = view.findViewById(R.id.gift_cards_balance);
        mCardSerialNumber = view.findViewById(R.id.gift_cards_serialNumber);
        mCardStatus = view.findViewById(R.id.gift_cards_status);
    }

    @Override
    public void refresh(ItemModel<GiftCardVO> model) {
        // A null model or null data leaves the views showing whatever they held before.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        GiftCardVO giftCardVO = model.getDataModel();
        mCardType.setText(giftCardVO.type);
        mCardTypeDesc.setText(giftCardVO.typeDesc);
        mCardBalance.setText(ResourceUtil.getFormattedString(R.string.gift_cards_card_balance_format, giftCardVO.balance));
        mCardSerialNumber.setText(giftCardVO.serialNumber);
        // Status 0 shows validEndTime formatted with EXPIRED_TIME_FORMAT; any other status shows
        // statusDesc as sent.
        if (giftCardVO.status != 0) {
            mCardStatus.setText(giftCardVO.statusDesc);
        } else {
            mCardStatus.setText(StringUtils2.formatTime(EXPIRED_TIME_FORMAT, giftCardVO.validEndTime));
        }
        // Because views are recycled, both branches set all four colors; the type description
        // keeps its layout color in either case.
        if (!giftCardVO.expired) {
            mCardType.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            mCardBalance.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            mCardSerialNumber.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            mCardStatus.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        } else {
            mCardType.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
            mCardBalance.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
            mCardSerialNumber.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
            mCardStatus.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gift_cards_info;
        }
    }
}
