/*
 * Declares one EpayBiz constant per business, numbered 1 to 13 in the order they are declared. The
 * numbers run without gaps.
 */
package com.netease.epay.sdk.model;

import com.netease.epay.sdk.base.model.EpayBiz;

/**
 * The SDK's businesses: the type the app's callback gets (EpayEvent.biztype), the name the
 * requests carry (bizType), and the name its data points use.
 */
public class BizType {
    /**
     * Pay is the only entry whose two strings differ ("order", then "pay"). Every other entry
     * passes the same string twice.
     */
    public static final EpayBiz BIZ_PAY = new EpayBiz(1, "order", "pay");
    public static final EpayBiz BIZ_ADD_CARD = new EpayBiz(2, "addCard", "addCard");
    public static final EpayBiz BIZ_WITHDRAW = new EpayBiz(3, "withdraw", "withdraw");
    public static final EpayBiz BIZ_PRE_PAY = new EpayBiz(4, "prepay", "prepay");
    public static final EpayBiz BIZ_VERIFY_SMS = new EpayBiz(5, "verifySms", "verifySms");
    public static final EpayBiz BIZ_MODIFY_PHONE = new EpayBiz(6, "modifyPhone", "modifyPhone");
    public static final EpayBiz BIZ_VERIFY_FACE = new EpayBiz(7, "faceVerify", "faceVerify");
    public static final EpayBiz BIZ_REAL_NAME = new EpayBiz(8, "realName", "realName");
    public static final EpayBiz BIZ_OPEN_ACCOUNT = new EpayBiz(9, "openAccount", "openAccount");
    public static final EpayBiz BIZ_PASSWD_FREE = new EpayBiz(10, "passwdFreePay", "passwdFreePay");
    public static final EpayBiz BIZ_OPEN_AUTO_RENEWAL = new EpayBiz(11, "autoRenewal", "autoRenewal");
    public static final EpayBiz BIZ_DCEP_PAY = new EpayBiz(12, "dcepPay", "dcepPay");
    /**
     * The H5 container's business is the last number, 13, so a new entry would take 14.
     */
    public static final EpayBiz BIZ_H5 = new EpayBiz(13, "h5", "h5");
}
