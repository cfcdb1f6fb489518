/*
 * Lets the cashier list a server card record beside its other ways to pay, through IPayChooser.
 * Most getters pass one server field straight through. The title joins the bank name with the card
 * tail, and the usable check reads the useable text. A card never has a label or a default icon
 * resource.
 */
package com.netease.epay.sdk.base.model;

import java.util.ArrayList;

/**
 * A bank card of the account, as the server lists it.
 */
public class Card implements IPayChooser {
    public String quickPayId;
    public String bankId;
    public String bankName;
    public String bankStyleId;
    public String cardNoTail;
    public String cardType;
    public String useable;
    public String msg;
    public String iconUrl;
    public String couponInfo;
    public boolean passwordFreePaymentLimit;
    public ArrayList<BaseVerifyPolicy> baseVerifyPolicy;

    public String getBankQuickPayId() {
        return quickPayId;
    }

    @Override
    public String getTitle() {
        // With bankName "Bank" and cardNoTail "1234" the title is "Bank(1234)"; when the tail is
        // null it is the bank name alone.
        return cardNoTail == null ? bankName : bankName + "(" + cardNoTail + ")";
    }

    /**
     * Only the exact text "USEABLE" counts as usable.
     */
    @Override
    public boolean isUsable() {
        return "USEABLE".equals(useable);
    }

    @Override
    public String getDesp() {
        return msg;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getLabel() {
        // Returns null, so the chooser shows no label.
        return null;
    }

    @Override
    public int getIconDefaultRes() {
        // Returns 0, which is no valid resource id, so the card has no default icon.
        return 0;
    }

    @Override
    public ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy() {
        return baseVerifyPolicy;
    }

    @Override
    public String getCouponInfo() {
        return couponInfo;
    }

    @Override
    public boolean passwordFreePaymentLimitCoupon() {
        return passwordFreePaymentLimit;
    }
}
