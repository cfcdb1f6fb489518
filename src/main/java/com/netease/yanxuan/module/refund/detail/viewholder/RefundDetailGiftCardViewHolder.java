/*
 * Shows a gift card in a refund detail as a read-only row, filling it from a ReturnGiftCardVO.
 * Inflate hides the row's selection and status controls once. Refresh fills the serial number,
 * face value, actual price, card type and a rounded thumbnail. The face value is shown as a whole
 * number, while the actual price keeps its decimal value for the money formatter.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = RefundDetailGiftCardViewHolder.Params.class)
public class RefundDetailGiftCardViewHolder extends TRecycleViewHolder<ReturnGiftCardVO> {

    private SimpleDraweeView sdvGiftCard;
    private TextView tvCardNumber;
    private TextView tvActualPrice;
    private TextView tvCardType;
    private TextView tvDenomination;

    public RefundDetailGiftCardViewHolder(View v, Context c, RecyclerView r) {
        super(v, c, r);
    }

    @Override
    public void inflate() {
        // The layout carries two check boxes and a status label. This row hides all three once at
        // inflate, and refresh never shows them again.
        view.findViewById(R.id.cb_gc_refund_select).setVisibility(View.GONE);
        view.findViewById(R.id.cb_delegate_refund_select).setVisibility(View.GONE);
        view.findViewById(R.id.tv_status_refund_select).setVisibility(View.GONE);
        sdvGiftCard = view.findViewById(R.id.sdv_gc_refund_select);
        tvCardNumber = view.findViewById(R.id.tv_card_number_refund_select);
        tvActualPrice = view.findViewById(R.id.tv_actual_price_refund_select);
        tvCardType = view.findViewById(R.id.tv_card_type_refund_select);
        tvDenomination = view.findViewById(R.id.tv_denomination_refund_select);
    }

    @Override
    public void refresh(ItemModel<ReturnGiftCardVO> itemModel) {
        // With no data the row keeps whatever the previous bind showed.
        if (itemModel.getDataModel() == null) {
            return;
        }
        ReturnGiftCardVO giftCardVO = itemModel.getDataModel();
        tvCardNumber.setText(giftCardVO.getSerialNumber());
        // The cast drops any fraction before the zero-decimal format, so a face value of 100.9 is
        // shown as 100.
        tvDenomination.setText(getFacePrice((int) giftCardVO.getFaceValue()));
        // The actual price is passed as a double to the currency formatter.
        tvActualPrice.setText(getActualPrice(giftCardVO.getActualPrice()));
        tvCardType.setText(ResourceUtil.getFormattedString(R.string.rgcsa_card_type_format, giftCardVO.getType()));

        int imgSize = ResourceUtil.getDimensionPixelSize(R.dimen.rgcsa_item_sdv_size);
        // The thumbnail is requested at the square size it is drawn at and loaded with rounded
        // corners.
        String imgUrl = UrlGenerator.thumbnailUrlX(giftCardVO.getPicUrl(), imgSize, imgSize, 75);
        ImageLoadHelper.loadRounded(sdvGiftCard, imgUrl, imgSize, imgSize);
    }

    private String getActualPrice(double price) {
        return ResourceUtil.getFormattedString(R.string.chinese_money_formatter, price);
    }

    private String getFacePrice(int faceValue) {
        return ResourceUtil.getFormattedString(R.string.refund_price_format_zero_decimal, faceValue);
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_gift_card_select;
        }
    }
}
