/*
 * Binds one pick-up coupon row from a GiftCardVO: a usage description, the balance, the type plus
 * serial number, a status or expiry line, and a "use" entry. inflate finds the views and makes
 * this holder the click listener of the use entry only. refresh stores the model in mModel, which
 * onClick later reads to open the coupon's item pool page through SchemeRouter. Expired coupons
 * are drawn in a lighter gray and never show the use entry.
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
import com.netease.talnolor.httptask.giftcards.GiftCardVO;

import app.util.ResourceUtil;
import text.StringUtils2;
import router.SchemeRouter;

/**
 * 提货券信息列表
 */
@ViewHolderParams(params = PickUpCouponInfoViewHolder.Params.class)
public class PickUpCouponInfoViewHolder extends TRecycleViewHolder<GiftCardVO> implements View.OnClickListener {

    private TextView mCardTypeDesc;
    private TextView mCardBalance;
    private TextView mCardSerialNumber;
    private TextView mCardStatus;
    private View mDecoration;
    private View mToUse;
    private GiftCardVO mModel;

    /**
     * Read from resources once when the class loads; used only for the expiry line when status is
     * 0.
     */
    private static final String EXPIRED_TIME_FORMAT = ResourceUtil.getString(R.string.gift_cards_card_expired_time_format);

    public PickUpCouponInfoViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mCardTypeDesc = (TextView) view.findViewById(R.id.pick_up_desc);
        mCardBalance = (TextView) view.findViewById(R.id.gift_cards_balance);
        mCardSerialNumber = (TextView) view.findViewById(R.id.gift_cards_serialNumber);
        mCardStatus = (TextView) view.findViewById(R.id.gift_cards_status);
        mDecoration = view.findViewById(R.id.decoration);
        mToUse = view.findViewById(R.id.to_use);
        mToUse.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<GiftCardVO> model) {
        // A null model leaves the previous binding in place, including mModel.
        if (model != null && model.getDataModel() != null) {
            mModel = model.getDataModel();
            // The decoration and the description are hidden together when typeDesc is empty. The
            // text is still set, but it stays out of view.
            boolean isEmpty = TextUtils.isEmpty(mModel.typeDesc);
            mDecoration.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mCardTypeDesc.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            String useDescText = ResourceUtil.getString(R.string.pick_up_coupon_use_desc) + mModel.typeDesc;
            mCardTypeDesc.setText(useDescText);
            mCardBalance.setText(ResourceUtil.getFormattedString(R.string.gift_cards_card_balance_format, mModel.balance));
            // Type and serial number share one line, separated by a single space; for example,
            // type "A" and serial "123" show "A 123".
            String serialNumber = mModel.type + " " + mModel.serialNumber;
            mCardSerialNumber.setText(serialNumber);
            // Any nonzero status shows the statusDesc text. Only status 0 shows the validity end
            // time, formatted with EXPIRED_TIME_FORMAT.
            if (mModel.status != 0) {
                mCardStatus.setText(mModel.statusDesc);
            } else {
                mCardStatus.setText(StringUtils2.formatTime(EXPIRED_TIME_FORMAT, mModel.validEndTime));
            }
            // Colors and visibility are set in both branches because holders are recycled, so an
            // expired row's gray must not carry over into a live one.
            if (!mModel.expired) {
                mCardBalance.setTextColor(ResourceUtil.getColor(R.color.gray_33));
                mCardSerialNumber.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
                mCardStatus.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
                // A live coupon shows the use entry only when it has a page URL.
                mToUse.setVisibility(TextUtils.isEmpty(mModel.canUseItemPoolPageUrl) ? View.GONE : View.VISIBLE);
            } else {
                mCardBalance.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mCardSerialNumber.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mCardStatus.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mToUse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the use entry registers this listener. The empty check keeps a tap from opening an
        // empty URL.
        if (!TextUtils.isEmpty(mModel.canUseItemPoolPageUrl)) {
            SchemeRouter.open(context, mModel.canUseItemPoolPageUrl);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pickup_coupon_item;
        }
    }
}
