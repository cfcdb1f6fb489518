/*
 * Carries gift card state for order setup: whether it is used, its balance, tip and description
 * texts, and popup text.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderInitGiftVO extends BaseModel {

    /**
     * 是否选择使用礼品卡支付
     */
    public boolean useGiftCard;
    /**
     * 礼品卡提示文案
     */
    public String giftcardTip;
    /**
     * 礼品卡剩余金额 保留2位小数
     */
    public double giftCardBalance;
    public String giftCardDesc;
    public RewardDescVO giftCardPopupDesc;

}
