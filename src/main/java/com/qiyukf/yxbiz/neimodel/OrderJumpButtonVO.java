/*
 * One order button: an int buttonType, its text, a jump URL and a withdraw status.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class OrderJumpButtonVO extends BaseModel {

    /**
     * Five public int constants, numbered 1 to 5 in declaration order.
     */
    public static final int TYPE_RED_ENVELOPE = 1;
    public static final int TYPE_FULL_REFUND = 2;
    public static final int TYPE_ORDER_WITHDRAW = 3;
    public static final int TYPE_MONTH_CARD = 4;
    public static final int TYPE_MILK_CARD = 5;

    public int buttonType;
    public String buttonText;
    public String jumpUrl;
    public int orderWithdrawStatus;

}
