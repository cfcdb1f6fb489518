/*
 * Binds a gift card send-back detail record to a list row that shows return time, gift time, phone
 * number, gift message and return reason. inflate caches the five TextViews from the layout named
 * in Params. refresh writes into those cached fields, so it must run after inflate. Every string
 * field passes through getContent, so a null value shows as blank text.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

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
import com.netease.talnolor.httptask.giftcards.GiftCardSendBackDetailVO;

@ViewHolderParams(params = ReturnCardDescViewHolder.Params.class)
public class ReturnCardDescViewHolder extends TRecycleViewHolder<GiftCardSendBackDetailVO> {
    private TextView mTvReturnTime;
    private TextView mTvReturnReason;
    private TextView mTvGiftTime;
    private TextView mTvPhoneNum;
    private TextView mTvGiftMessage;

    @Override
    public void inflate() {
        mTvReturnTime = view.findViewById(R.id.tv_return_time);
        mTvReturnReason = view.findViewById(R.id.tv_return_reason);
        mTvGiftTime = view.findViewById(R.id.tv_gift_time);
        mTvPhoneNum = view.findViewById(R.id.tv_phone_num);
        mTvGiftMessage = view.findViewById(R.id.tv_gift_message);
    }

    @Override
    public void refresh(ItemModel<GiftCardSendBackDetailVO> item) {
        // A null data model returns early and leaves the row's views as they were.
        GiftCardSendBackDetailVO detailVO = item.getDataModel();
        if (detailVO == null) {
            return;
        }
        mTvReturnTime.setText(getContent(detailVO.sendBackTime));
        mTvGiftTime.setText(getContent(detailVO.transferTime));
        mTvPhoneNum.setText(getContent(detailVO.mobile));
        mTvGiftMessage.setText(getContent(detailVO.giftMessage));
        // The reason is stored as a code, and only code 1 is mapped to a string resource here, so
        // other codes write no reason text.
        if (detailVO.sendBackReason == 1) {
            mTvReturnReason.setText(R.string.gift_card_return_reason_1);
        }
    }

    /**
     * Turns null or empty into "" so setText never receives null; for example null gives "" and
     * "abc" stays "abc".
     */
    private String getContent(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_return_card_desc;
        }
    }

    public ReturnCardDescViewHolder(View view, Context context, RecyclerView rv) {
        super(view, context, rv);
    }
}
