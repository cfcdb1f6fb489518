package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class OrderJumpButtonVO extends BaseModel {

    /**
     * Plain int codes for buttonType. Nothing here rejects a value outside 1 to 7.
     */
    public static final int TYPE_RED_ENVELOPE = 1;        // 红包按钮
    public static final int TYPE_FULL_REFUND = 2;         // 首单包退相关按钮
    public static final int TYPE_ORDER_WITHDRAW = 3;      // 订单可提现按钮
    public static final int TYPE_MONTH_CARD = 4;          // 月卡按钮
    public static final int TYPE_MILK_CARD = 5;           // 牛奶卡
    public static final int TYPE_LOCAL_TYRANT_CARD = 6;   // 土豪卡
    public static final int TYPE_DUAL_MONTH_CARD = 7;     // 双月卡


    /**
     *
     * @see #TYPE_RED_ENVELOPE
     * @see #TYPE_FULL_REFUND
     * @see #TYPE_ORDER_WITHDRAW
     * @see #TYPE_MONTH_CARD
     */
    public int buttonType;

    /**
     * 按钮文案
     */
    public String buttonText;

    /**
     * 跳转链接
     */
    public String jumpUrl;


    /**
     * Primitive int, so it reads 0 when unset.
     */
    public int orderWithdrawStatus;
}
