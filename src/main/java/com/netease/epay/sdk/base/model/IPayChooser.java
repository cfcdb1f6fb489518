package com.netease.epay.sdk.base.model;

import java.util.ArrayList;

/**
 * A way to pay that the cashier lists: a card, the balance, password-free pay, ...
 */
public interface IPayChooser {
    String getTitle();

    boolean isUsable();

    String getDesp();

    String getIconUrl();

    String getLabel();

    int getIconDefaultRes();

    ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy();

    String getCouponInfo();

    boolean passwordFreePaymentLimitCoupon();
}
