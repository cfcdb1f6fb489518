/*
 * Holds the init data for the economical card choice on an order, with int constants for the card
 * type and layout style, the fees and savings as doubles, and an optional banner.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class EconomicalCardInitVO extends BaseModel {
    /**
     * Values for the type field: the card types use 1 to 3, and the welfare card jumps to 101.
     */
    public static final int TYPE_ECONOMICAL_CARD = 1;// 省钱卡
    public static final int TYPE_MONTH_CARD = 2;// 月卡
    public static final int TYPE_DUAL_MONTH_CARD = 3;// 双月卡
    public static final int TYPE_WELFARE_CARD = 101;// 员工福利卡
    /**
     * Values for the style field; 0 is also the default for a new instance.
     */
    public static final int STYLE_DEFAULT = 0;// 默认样式
    public static final int STYLE_NEW = 1;// 新样式

    public int type;
    public double cardFee;
    public String openBtnDesc;
    public String consumeDesc;
    public double consumed;//消费
    public double benefitMoney;//省下
    public double currentOrderDeduction;//当前订单折算额
    /**
     * Boxed Double, unlike the other amounts, so it can be null; unboxing it into a double while
     * null throws a NullPointerException.
     */
    public Double giftCardGrantAmount;
    public boolean deterrentDialogFlag;//是否需要二次确认弹窗
    public List<ComplexTextVO> desc;
    public String picUrl;
    public String extra;
    public int style;
    public EconomicalCardBannerVO bannerVO;
    public boolean bannerSwitcher;
    public String cardFeeDesc;
    public String payDirectBtnDesc;
}
