package com.netease.epay.sdk.model;

/**
 * The merchant wallet pay strategy that appParam carries.
 */
public class MerChantEwalletObj {
    public String payType;

    /**
     * The order is paid from the merchant's e-card.
     */
    public boolean isECardPay() {
        return "ECARD".equalsIgnoreCase(payType);
    }
}
