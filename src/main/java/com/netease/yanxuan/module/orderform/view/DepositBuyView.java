/*
 * Shows a two-step deposit purchase timeline: a deposit step and a final-payment step with icons,
 * a connecting line, prices and titles, plus an optional time, tip and description block. Every
 * constructor inflates the layout and caches the child views, so bind can only work after
 * construction. bind styles the two steps by order type, then shows or hides each text piece
 * depending on whether its string is empty.
 */
package com.netease.yanxuan.module.orderform.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class DepositBuyView extends FrameLayout {
    public ImageView iconView;
    public ImageView finalPaymentIconView;
    public ImageView lineView;
    public TextView depositPriceView;
    public TextView finalPaymentPriceView;
    public TextView finalPaymentTitleView;
    public TextView depositTitleView;
    public TextView depositTimeView;
    public View depositContainer;
    public TextView depositTipView;

    public DepositBuyView(Context context) {
        super(context);
        initViews(context);
    }

    public DepositBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DepositBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * orderType picks the step styling. 1 marks the deposit with a red dot and shows the tip. 2
     * and 3 check the deposit step and gray out the final step. 4 checks both steps and turns the
     * line red. Any other value keeps whatever styling the previous bind left.
     */
    public void bind(int orderType, String depositPrice, String finalPrice, String depositTime, String depositName, String finalTitle, String tipsInfo, String depositDesc) {
        switch (orderType) {
            case 2:
            case 3:
                iconView.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_cart_cb_checked_enabled));
                lineView.setBackgroundColor(ResourceUtil.getColor2(R.color.gray_d9));
                finalPaymentIconView.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_cart_cb_not_checked_enabled));
                depositPriceView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                depositTitleView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                finalPaymentPriceView.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                finalPaymentTitleView.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                depositTipView.setVisibility(GONE);
                break;
            case 4:
                iconView.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_cart_cb_checked_enabled));
                lineView.setBackgroundColor(ResourceUtil.getColor2(R.color.yx_red));
                finalPaymentIconView.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_cart_cb_checked_enabled));
                depositPriceView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                depositTitleView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                finalPaymentPriceView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                finalPaymentTitleView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                depositTipView.setVisibility(GONE);
                break;
            case 1:
                iconView.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_circle_red));
                lineView.setBackgroundColor(ResourceUtil.getColor2(R.color.gray_d9));
                finalPaymentIconView.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_cart_cb_not_checked_enabled));
                depositPriceView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                depositTitleView.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                finalPaymentPriceView.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                finalPaymentTitleView.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                depositTipView.setVisibility(VISIBLE);
                break;
            default:
        }

        // A null or empty price hides its view instead of showing blank text.
        if (TextUtils.isEmpty(depositPrice)) {
            depositPriceView.setVisibility(GONE);
        } else {
            depositPriceView.setVisibility(VISIBLE);
            depositPriceView.setText(depositPrice);
        }

        if (TextUtils.isEmpty(finalPrice)) {
            finalPaymentPriceView.setVisibility(GONE);
        } else {
            finalPaymentPriceView.setVisibility(VISIBLE);
            finalPaymentPriceView.setText(finalPrice);
        }

        if (TextUtils.isEmpty(depositTime)) {
            // The spacer visibility set here is provisional; the check further down sets it again
            // from both depositTime and tipsInfo.
            findViewById(R.id.deposit_space).setVisibility(GONE);
            depositTimeView.setVisibility(GONE);
        } else {
            depositTimeView.setVisibility(VISIBLE);
            findViewById(R.id.deposit_space).setVisibility(VISIBLE);
            depositTimeView.setText(depositTime);
        }

        // An empty name or final title leaves the title text from the layout, or from the previous
        // bind, unchanged.
        if (!TextUtils.isEmpty(depositName)) {
            depositTitleView.setText(ResourceUtil.getFormattedString(R.string.oda_deposit_title, depositName));
        }

        if (!TextUtils.isEmpty(finalTitle)) {
            finalPaymentTitleView.setText(ResourceUtil.getFormattedString(R.string.oda_deposit_balance_title, finalTitle));
        }

        // Setting the text does not make the tip visible. With order type 2, 3 or 4 it stays
        // hidden even when tipsInfo has content; only type 1 shows it.
        if (!TextUtils.isEmpty(tipsInfo)) {
            depositTipView.setText(tipsInfo);
        } else {
            depositTipView.setVisibility(GONE);
        }

        // The spacer stays visible if either the time or the tip has content. For example, an
        // empty time with tip text keeps the spacer visible even though the time view is gone.
        if (TextUtils.isEmpty(tipsInfo) && TextUtils.isEmpty(depositTime)) {
            findViewById(R.id.deposit_space).setVisibility(GONE);
        } else {
            findViewById(R.id.deposit_space).setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(depositDesc)) {
            depositContainer.setVisibility(VISIBLE);
            // Looked up inside depositContainer rather than on this view.
            TextView urlView = depositContainer.findViewById(R.id.tv_order_deposit_desc);
            urlView.setText(depositDesc);
        } else {
            depositContainer.setVisibility(GONE);
        }

    }

    public final void initViews(Context context) {
        // Attaches the inflated layout directly to this FrameLayout, so the findViewById calls
        // below search its children. Every constructor calls this, and the fields stay null until
        // it runs.
        LayoutInflater.from(context).inflate(R.layout.view_deposit_price, this, true);

        iconView = findViewById(R.id.iv_deposit_icon);
        finalPaymentIconView = findViewById(R.id.iv_deposit_final_payment_icon);
        lineView = findViewById(R.id.iv_deposit_line);
        depositPriceView = findViewById(R.id.tv_order_deposit_price);
        finalPaymentPriceView = findViewById(R.id.tv_order_final_payment_price);
        depositTitleView = findViewById(R.id.tv_order_deposit_title);
        depositContainer = findViewById(R.id.ll_order_deposit_container);
        finalPaymentTitleView = findViewById(R.id.tv_order_final_payment_title);
        depositTimeView = findViewById(R.id.tv_deposit_time);
        depositTipView = findViewById(R.id.tv_deposit_tip);
    }
}
