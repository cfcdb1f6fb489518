/*
 * Cart-wide state: the select-all flags, the item limit and selected count, display price strings,
 * coupon text and activation code, the rebate card lead, the popup layer, a dialog model, a badge
 * value and whether a coupon can be taken.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.OrderingErrorDialogModel;

public class CartGlobalInfoVO extends BaseModel<Void> {
    /**
     * 返利卡引导信息
     */
    public RebateCardCartLeadInfoVO rebateCardLeadInfo;

    /**
     * 浮层
     */
    public CartPopWindowVO popWindow;

    /**
     * 是否全选
     */
    public boolean allChecked;

    /**
     * 是否可全选
     */
    public boolean canAllCheck;

    /**
     * 商品数量最大值
     */
    public int skuMaxCount;

    /**
     * 已经选择的商品总个数
     */
    public int selectedCount;

    /**
     * 合计选择商品的总价
     */
    public String showTotalPrice;

    /**
     * 已优惠
     */
    public String showActivityPrice;

    /**
     * 合计选择商品的实付价
     */
    public String showActualPrice;

    /**
     * 凑单优惠券文案
     */
    public String couponText;

    /**
     * 凑单优惠券激活码
     */
    public String couponActCode;

    /**
     * Dialog model taken from the ordering flow package; it stays null when no dialog is given.
     */
    public OrderingErrorDialogModel cartDialog;

    /**
     * 角标值
     */
    public String countCornerMark;

    /**
     * 是否可领券
     */
    public boolean canGetCoupon;
}
