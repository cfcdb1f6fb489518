/*
 * A banner for the membership card offer on the order page. setSpmc looks up the child views on
 * its first call, and on every call sets visibility and state from the given data. Null data hides
 * everything. With spmcSwitch on, the banner shows either the choose row with a checkbox or, when
 * openedPopupWindow has content, the popup text. With the switch off, it shows only the popup
 * text, or hides itself. The presenter receives clicks and checkbox changes.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.common.text.ComplexTextHelper;
import app.tracking3.OrderTracker;
import app.util3.CollectionUtils;

public class ProMemberBannerView extends ConstraintLayout {

    public View chooseItem;
    public View chooseContainer;
    public View popupView;

    public CheckBox chooseCheckBox;
    public TextView iconView;
    public TextView balanceTitleView;
    public TextView tipsView;
    public TextView moreIconView;
    public TextView openButton;
    public TextView openedDescView;

    public ProMemberBannerView(Context context) {
        this(context, null);
    }

    public ProMemberBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_order_commodities_smpc, this, true);
    }

    public void setSpmc(SpmcInitVO spmcData, OrderCommoditiesPresenter mPresenter) {
        // Views are looked up once, keyed on chooseItem. The open button gets the presenter passed
        // on this first call only, so a later different presenter is not wired to it.
        if (chooseItem == null) {
            chooseItem = findViewById(R.id.choose_super_mem_item);
            chooseContainer = findViewById(R.id.super_mem_choose_cb_container);
            chooseCheckBox = findViewById(R.id.super_mem_choose_cb);
            iconView = findViewById(R.id.tv_super_mem_icon);
            balanceTitleView = findViewById(R.id.super_mem_balance_title);
            tipsView = findViewById(R.id.super_mem_tips);
            moreIconView = findViewById(R.id.super_mem_more_ic);
            openButton = findViewById(R.id.btn_open);
            openButton.setOnClickListener(mPresenter);
            popupView = findViewById(R.id.pro_member_popup);
            openedDescView = findViewById(R.id.opened_desc);
        }
        // The listener is removed before any setChecked, so restoring state from data never
        // triggers the presenter. It is re-attached only in the enabled branch.
        chooseCheckBox.setOnCheckedChangeListener(null);
        if (spmcData == null) {
            setVisibility(GONE);
            chooseItem.setVisibility(GONE);
            popupView.setVisibility(GONE);
        } else {
            // && binds tighter than ||, so the icon shows when the renew dialog has privileges, or
            // whenever spmcDialogVO is present.
            boolean showMoreIcon = spmcData.spmcRenewDialogVO != null && !CollectionUtils.isEmpty(spmcData.spmcRenewDialogVO.privilege) || spmcData.spmcDialogVO != null;
            if (showMoreIcon) {
                moreIconView.setVisibility(VISIBLE);
                moreIconView.setOnClickListener(mPresenter);
                findViewById(R.id.super_mem_tip_space).setOnClickListener(mPresenter);
            } else {
                moreIconView.setVisibility(GONE);
                moreIconView.setOnClickListener(null);
                findViewById(R.id.super_mem_tip_space).setOnClickListener(null);
            }
            if (spmcData.spmcSwitch) {
                if (CollectionUtils.isEmpty(spmcData.openedPopupWindow)) {
                    chooseItem.setVisibility(VISIBLE);
                    popupView.setVisibility(GONE);
                    // Card type 1000 hides the checkbox container, and any other type shows it.
                    if (spmcData.spmcCardType == 1000) {
                        chooseContainer.setVisibility(GONE);
                    } else {
                        chooseContainer.setVisibility(VISIBLE);
                    }
                    // When checking is disabled, the box shows its data state with no listener. A
                    // checked box uses the disabled checked drawable, and an unchecked box uses
                    // the enabled unchecked one.
                    if (!spmcData.enableCheck) {
                        if (spmcData.openSpmc) {
                            chooseCheckBox.setButtonDrawable(null);
                            chooseCheckBox.setButtonDrawable(R.mipmap.all_cart_cb_checked_disabled);
                        } else {
                            chooseCheckBox.setButtonDrawable(null);
                            chooseCheckBox.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled);
                        }
                        chooseCheckBox.setChecked(spmcData.openSpmc);
                        chooseCheckBox.setEnabled(false);
                    } else {
                        chooseCheckBox.setEnabled(true);
                        // The state is set before the listener is attached further down, so the
                        // initial value is not reported as a user change.
                        chooseCheckBox.setChecked(spmcData.openSpmc);
                        if (spmcData.openSpmc) {
                            chooseCheckBox.setButtonDrawable(null);
                            chooseCheckBox.setButtonDrawable(R.mipmap.all_cart_cb_checked_enabled);
                        } else {
                            chooseCheckBox.setButtonDrawable(null);
                            chooseCheckBox.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled);
                        }
                        chooseCheckBox.setOnCheckedChangeListener(mPresenter);
                    }
                    openButton.setText(spmcData.rightBtnText);
                    // With empty button text, the button is hidden rather than shown blank.
                    openButton.setVisibility(TextUtils.isEmpty(spmcData.rightBtnText) ? GONE : VISIBLE);
                    // The colour flag is true when the discount is at least the card price. For
                    // example, a discount of 30 against a price of 25 gives true, and 20 against
                    // 25 gives false.
                    balanceTitleView.setText(ComplexTextHelper.buildTextWithColor(spmcData.spmcDiscountTipNew, spmcData.spmcDiscountPrice >= spmcData.actualCardPrice));
                    tipsView.setText(ComplexTextHelper.buildTextWithClick(spmcData.smpcDescTipNew, null));
                    // Exposure tracking fires each time the choose row is bound, including
                    // rebinds.
                    OrderTracker.showBuyPlusMember(spmcData.backend, mPresenter.getFromType(), spmcData.cardBuyMode);
                } else {
                    chooseItem.setVisibility(GONE);
                    popupView.setVisibility(VISIBLE);
                    openedDescView.setText(ComplexTextHelper.buildTextWithClick(spmcData.openedPopupWindow, null));
                }
                setVisibility(VISIBLE);
            } else {
                // With the switch off, only popup text can keep the banner visible.
                if (!CollectionUtils.isEmpty(spmcData.openedPopupWindow)) {
                    chooseItem.setVisibility(GONE);
                    popupView.setVisibility(VISIBLE);
                    openedDescView.setText(ComplexTextHelper.buildTextWithClick(spmcData.openedPopupWindow, null));
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            }
        }
    }
}
