/*
 * Text, link scheme and icon URL for a rebate card lead-in shown in the cart.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class RebateCardCartLeadInfoVO extends BaseModel {
    /**
     * 内容描述
     */
    public String text;

    /**
     * 协议地址
     */
    public String schemeUrl;

    /**
     * 图标地址
     */
    public String iconUrl;
}
