/*
 * Carries one lead banner's icon, background, rich-text content, button, and optional SPMC tip and
 * coupon-item data. The TYPE_ constants name the integer codes 0 through 6 that the type field can
 * be compared against.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class PelbeViaLeadInfoVO extends BaseStatisticsModel {

    public static final int TYPE_REBATE = 0;
    public static final int TYPE_SPMC = 1;
    public static final int TYPE_GET_COUPON = 2;
    public static final int TYPE_PRE_GET_COUPON = 3;
    public static final int TYPE_QUICK_MERGE = 4;
    public static final int TYPE_PRO_REBATE = 5;
    public static final int TYPE_PRO_REBATE_FINISH = 6;

    public int type;
    public String icon;
    public String backgroundPicUrl;
    public int spmcLeadType;
    public List<ComplexTextVO> content;
    public ButtonVO button;
    public CartSpmcTipVO spmcTip;
    public CouponAndOnItemVO couponAndOnItem;
}
