/*
 * Holds the incentive component shown in the cart's bottom floating bar.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaLeadInfoVO;

public class CartBottomBannerVO extends BaseModel<Void> {
    /**
     * 激励组件
     */
    public PelbeViaLeadInfoVO pelbeViaLeadInfo;
}
