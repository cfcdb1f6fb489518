/*
 * Gathers cart-wide state alongside grouped cart items: check-all flags, counts, postage and
 * policy objects, a price banner, and lead-in info for PelbeVia and rebate cards.
 * RebateCardCartLeadInfoVO comes from the talnolor package, not this one.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.talnolor.httptask.shoppingcart.RebateCardCartLeadInfoVO;

public class AppPelbeViaVO extends BaseModel {
    public boolean canGetCoupon; // 是否可领券
    public boolean allChecked;
    public int skuMaxCount;
    public int freePostageStatus; // 免邮状态
    public int selectedCount;
    public List<String> policyDescList;
    public String countCornerMark; // 数量角标
    public CartPolicyVO policy;
    public List<CartGroupVO> cartGroupList;
    public PostageVO postage;
    public PriceDetailBannerVO priceDetailBanner;
    public PelbeViaLeadInfoVO pelbeViaLeadInfo;
    public RebateCardCartLeadInfoVO rebateCardLeadInfo;
    public String couponText;
    public String couponActCode;
    public boolean canAllCheck;
    /**
     * These four show*Price fields are ready-made strings; no numeric price is kept here, so
     * nothing in this class does price arithmetic.
     */
    public String showActualPrice;
    public String showActivityPrice;
    public String showPreBonusPrice;
    public String showTotalPrice;
    public boolean ceilingFlag;
}
