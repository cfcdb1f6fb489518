/*
 * Top-level result of a completed or failed payment, with price figures, address, payment method,
 * description text and many optional activity objects, each held in its own field. Price amounts
 * are doubles, while values such as showActualPrice and payDiscountPrice are kept as ready-made
 * strings. Whether payment succeeded is read from the complete flag, and failDesc carries the
 * failure text.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO;
import com.netease.talnolor.httptask.orderform.OrderAddressVO;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveVO;
import com.netease.talnolor.httptask.orderform.UserExpensePointVO;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 描述: 支付完成后活动
 */

public class PayCompleteModel extends BaseModel {
    public PayCompleteResourceVO payedResource;         // 支付完成广告
    public PayCompleteShareWindow payCompleteShareWindow; // 分享助力
    @Deprecated
    public FirstOrderRefundPayCompletePopWindowVO firstOrderRefundPayCompletePopWindow; // 首单退
    public String message;
    public String payDesc;                      // 下单支付结果描述
    /**
     * Stays 0 when unset, a value outside the listed codes.
     */
    public int payMethod;                         // 支付类型。 1：余额支付 2: 微信支付 4: 支付宝支付
    /**
     * Kept as double, so arithmetic on these prices can carry binary rounding, e.g. 0.1 + 0.2
     * yields 0.30000000000000004.
     */
    public double actualPrice;                    // 实付
    public int packageCount;
    public double itemPrice;
    public double couponPrice;
    public double freightPrice;
    public double yxSubtotalPrice;
    public String payDiscountPrice;             // 实付优惠（红包,会员价）
    public List<ComplexTextVO> payResultDesc;   // 支付结果部分描述
    public int orderType;
    public OrderAddressVO orderAddress;
    public double activityCouponPrice;
    public String no;
    public String showActualPrice;
    public SpmcMoneySaveVO spmcMoneySaveVO;        //spmc省钱卡信息
    public String spmcDialogContent;               //d点击支付时跳出的礼盒dialog页面
    public String giftboxUrl;
    public ScratchCardVO scratchCard;             // 支付完成参与赚钱的刮刮卡
    public UserExpensePointVO userExpensePoint;             // 省钱金活动信息
    public AppShareVO appShare;    // 省钱金 分享信息
    public CommonResourceBannerVO resourceBannerVO;
    public String postCouponDesc;
    public String thirdFavorDesc; //第三方优惠描述
    public int thirdFavorIconIndex;   //第三方优惠文本前icon

    public PayCompleteRewardVO rewardInfoVO;                    // 支付成功后奖励活动
    public RewardDialogVO rewardDialogVO;

    public PayCompleteCustomButton customButton;                    // 支付完成页 底部按钮
    public PointReceivedVO pointReceivedVO;                         // 积分任务 退补活动
    public PromptCardVO promptCardVO;                               // 支付成功后送优惠券
    public PayCompleteMarketingVO marketingInfo;                    // 决策引擎 蓝图方案
    public PayCompleteEconomicalCardVO economicalCardVO;            // 决策引擎 省心卡 退补活动
    public PayCompleteProFullRefundVO payCompleteProFullRefundVO;   // 支付完成页 商品质量保证活动
    public PayCompleteMilkCardVO payCompleteMilkCardVO;             // 低价奶粉 低价刮刮卡

    public SpecialItemPayCompleteShowVO specialItemPayCompleteShowVO; // 支付完成后特殊商品

    /**
     * The same withdraw type also appears inside marketingInfo, so the card can arrive in either
     * place.
     */
    public OrderWithdrawVO orderWithdrawVO;

    /**
     * Same welfare type as marketingInfo.spmcOrderWelfareVO, under a different field name.
     */
    public SpmcOrderWelfareVO spmcWelfareVO;

    /**
     * Primitive boolean, so a response without this field reads as false, that is, not complete.
     */
    public boolean complete;                           // 支付状态

    public String failDesc;                             //支付失败描述信息
}
