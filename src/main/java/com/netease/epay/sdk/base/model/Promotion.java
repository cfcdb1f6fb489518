/*
 * Holds one selectable promotion and converts its amount text to a BigDecimal.
 */
package com.netease.epay.sdk.base.model;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * description: 选择的活动信息
 **/
public class Promotion {

    public static final String RANDOM = "RANDOM"; //随机立减

    public String promotionAmount;
    public String promotionType;
    public String promotionName;
    public String promotionId;
    public String tag;  // 活动标签 e.g.多选一
    public String msg;  // 减多少钱文案
    public String showMsg; // 达到特定金额可用XX优惠 文案
    public String deadline; //最晚使用期限
    public boolean isMark; //是否选中

    public BigDecimal getAmount() {
        BigDecimal bigDecimal = new BigDecimal("0.00");
        // Random promotions, a null amount and unparsable text all yield 0.00, so callers can add
        // the result without null checks; e.g. "5.50" gives 5.50 and "abc" gives 0.00.
        if (isRandom() || promotionAmount == null) {
            return bigDecimal;
        }
        try {
            return new BigDecimal(promotionAmount);
        } catch (NumberFormatException e) {
            return bigDecimal;
        }
    }

    public boolean isRandom() {
        return TextUtils.equals(RANDOM, promotionType);
    }
}
