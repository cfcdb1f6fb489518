/*
 * Holds a set of page URL strings, for help, coupon, invoice, agreement and after-sale pages among
 * others, as public fields with no logic; a field not filled stays null.
 */
package com.netease.yanxuan.httptask.userpage.helpcenter;

import com.netease.libs.neimodel.BaseModel;

public class HelpCenterModel extends BaseModel {
    public String helpUrl;
    public String pushHelpUrl;
    public String crowdfundingUrl; // 拼团帮助中心
    public String preemptionUrl; // 直接购也称为首发帮助中心
    public String couponUrl;
    public String redEnvelopeUrl;
    public String invoiceUrl;
    public String agreementUrl;
    public String afterSaleUrl; // 售后政策
    public String invoiceListUrl; // 发票助手地址
    public String spmcAgreeUrl;
    public String groupBuyingUrl; // 拼速购帮助中心
}
