/*
 * Fills the pay-complete card with the consignee, the amount paid and, when a third-party channel
 * discount applied, the payment method, original price and discount rows. refresh unwraps the
 * PayCompleteModel from the PayInfoModel and hands it to updateView. updateView sets texts first,
 * then shows or collapses rows through setVisibleByChangeHeight, and last calls adjustTextViews,
 * which reads the name already set to place the phone view and requests a layout. Rows are hidden
 * by shrinking their height and top margin to zero rather than by visibility, so the gaps between
 * table lines close with them.
 */
package com.netease.yanxuan.module.pay.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.PriceUtils;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.format.PriceFormatter;
import com.netease.talnolor.httptask.orderform.OrderAddressVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.yanxuan.module.pay.model.PayInfoModel;

/**
 * 支付信息，包含收货地址和支付结果
 */
@ViewHolderLayout(resId = R.layout.item_info_pay_complete)
public class PayInfoViewHolder extends TRecycleViewHolder<PayInfoModel> {

    //表格中marigin top value
    private static final int DEFAULT_MARGIN_TOP = ResourceUtil.getDimenPixelSize(R.dimen.pca_delivery_info_item_linesapce8);

    //收件人的中文名称最大长度为4
    private static final int NAME_MAX_LENGTH = 4;

    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;

    private TextView mTvPayMethodKey;
    private TextView mTvPayMethodValue;
    private TextView mTvRealPayValue;
    private TextView mTvOriginKey;
    private TextView mTvDiscountKey;
    private TextView mTvOriginValue;
    private TextView mTvDiscountValue;
    private TextView mTvDiscountDesc;

    /**
     * The layout comes from the ViewHolderLayout annotation; the views are looked up later in
     * inflate, not here.
     */
    public PayInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvName = (TextView) view.findViewById(R.id.consignee_name_value);
        mTvPhone = (TextView) view.findViewById(R.id.consignee_phone_number_value);
        mTvAddress = (TextView) view.findViewById(R.id.consignee_address_value);

        mTvPayMethodKey = (TextView) view.findViewById(R.id.pay_method_key);
        mTvPayMethodValue = (TextView) view.findViewById(R.id.pay_method_value);
        mTvRealPayValue = (TextView) view.findViewById(R.id.real_payment_value);

        mTvOriginKey = (TextView) view.findViewById(R.id.origin_payment_key);
        mTvDiscountKey = (TextView) view.findViewById(R.id.discount_key);
        mTvOriginValue = (TextView) view.findViewById(R.id.origin_payment_value);
        mTvDiscountValue = (TextView) view.findViewById(R.id.discount_value);
        mTvDiscountDesc = (TextView) view.findViewById(R.id.discount_desc);
    }

    @Override
    public void refresh(ItemModel<PayInfoModel> item) {
        // With no data the holder returns without touching its views, so a recycled holder keeps
        // whatever the previous item wrote.
        if (item.getDataModel() == null || item.getDataModel().getModel() == null) {
            return;
        }
        PayCompleteModel payCompleteModel = item.getDataModel().getModel();
        updateView(payCompleteModel);
    }

    private void updateView(PayCompleteModel payCompleteModel) {
        mTvPayMethodValue.setText(payCompleteModel.payDesc);
        // A preformatted showActualPrice string wins; otherwise the numeric actualPrice is run
        // through the money format string.
        if (!TextUtils.isEmpty(payCompleteModel.showActualPrice)) {
            mTvRealPayValue.setText(payCompleteModel.showActualPrice);
        } else {
            mTvRealPayValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, payCompleteModel.actualPrice));
        }

        OrderAddressVO orderAddressVO = payCompleteModel.orderAddress;
        // When there is no address the name, phone and address views are left as they were, and
        // adjustTextViews then works on that old name.
        if (payCompleteModel.orderAddress != null) {
            mTvName.setText(PriceFormatter.formatOrEmpty(orderAddressVO.name));
            mTvAddress.setText(PriceFormatter.formatOrEmpty(orderAddressVO.fullAddress));
            // The mobile number goes through formatOrEmpty first and then through maskPhone before
            // it is shown.
            mTvPhone.setText(PriceFormatter.maskPhone(PriceFormatter.formatOrEmpty(orderAddressVO.mobile)));
        }

        // The original-price row shows only for a valid yxSubtotalPrice, as judged by
        // PriceUtils.isInvalidPrice.
        if (!PriceUtils.isInvalidPrice(payCompleteModel.yxSubtotalPrice)) {
            setVisibleByChangeHeight(mTvOriginKey, true);
            mTvOriginValue.setVisibility(View.VISIBLE);
            mTvOriginValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, payCompleteModel.yxSubtotalPrice));
        } else {
            setVisibleByChangeHeight(mTvOriginKey, false);
            mTvOriginValue.setVisibility(View.GONE);
        }

        if (!PriceUtils.isInvalidPrice(payCompleteModel.thirdFavorPrice)) {
            //实际支付使用了第三方渠道折扣
            setVisibleByChangeHeight(mTvDiscountKey, true);
            mTvDiscountValue.setVisibility(View.VISIBLE);
            // The discount uses the money format that carries a minus sign, and its description
            // row appears only when thirdFavorDesc is not empty.
            mTvDiscountValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, payCompleteModel.thirdFavorPrice));
            if (!TextUtils.isEmpty(payCompleteModel.thirdFavorDesc)) {
                mTvDiscountDesc.setVisibility(View.VISIBLE);
                mTvDiscountDesc.setText(payCompleteModel.thirdFavorDesc);
            } else {
                mTvDiscountDesc.setVisibility(View.GONE);
            }
        } else {
            // This runs after the original-price block and overrides it, so without a third-party
            // discount the original price stays hidden even when yxSubtotalPrice is valid.
            adjustWithNoThirdFavor();
        }
        // This must come last because it reads the name text set above.
        adjustTextViews();
    }

    private void adjustWithNoThirdFavor() {
        //无第三方折扣时，分割线、支付方式、原价和折扣项均隐藏
        setVisibleByChangeHeight(view.findViewById(R.id.divider_line), false);
        setVisibleByChangeHeight(mTvPayMethodKey, false);
        setVisibleByChangeHeight(mTvPayMethodValue, false);

        setVisibleByChangeHeight(mTvOriginKey, false);
        mTvOriginValue.setVisibility(View.GONE);
        setVisibleByChangeHeight(mTvDiscountKey, false);
        mTvDiscountValue.setVisibility(View.GONE);
        mTvDiscountDesc.setVisibility(View.GONE);
    }

    //通过调整高度来控制表格线之间的间距
    private void setVisibleByChangeHeight(View view, boolean visible) {
        if (view == null) {
            return;
        }
        // Views whose layout params carry no margins are skipped without any change.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (visible) {
            // Shown rows get the standard top gap and wrap their content; the bottom margin is
            // always reset to 0. The params object is changed in place and no layout is requested
            // here; the requestLayout at the end of adjustTextViews applies the change.
            layoutParams.setMargins(layoutParams.leftMargin, DEFAULT_MARGIN_TOP, layoutParams.rightMargin, 0);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0);
            // A zero height with a zero top margin takes the row out of the table without changing
            // its visibility.
            layoutParams.height = 0;
        }
    }

    private void adjustTextViews() {
        String name = mTvName.getText().toString();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvPhone.getLayoutParams();
        if (params == null) {
            return;
        }
        // Passing 0 to addRule clears that rule. An empty name or one of up to 4 characters, for
        // example 2, lines the phone up with the pay-method value column. A 5-character name
        // instead pushes the phone to the parent's right edge so it does not overlap the name.
        if (TextUtils.isEmpty(name) || name.length() <= NAME_MAX_LENGTH) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.pay_method_value);
        } else {
            params.addRule(RelativeLayout.ALIGN_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // The params are set back and the whole item re-laid out, so the margin and height changes
        // made earlier in updateView also take effect.
        mTvPhone.setLayoutParams(params);
        view.requestLayout();
    }
}
