/*
 * Holds a set of link strings for help and service pages, each as a public field. Ten of them also
 * have a getter and setter that read or write the field directly, with no checks or copies. The
 * two group-related links at the end have neither accessor, so they are reached by field access
 * alone.
 */
package com.netease.talnolor.httptask.userpage.helpcenter;

import com.netease.libs.neimodel.BaseModel;

public class HelpCenterModel extends BaseModel {
    public String helpUrl; // 帮助与客服
    public String pushHelpUrl; // 推送提醒
    public String couponUrl; // 优惠券
    public String invoiceListUrl; //发票记录
    public String invoiceUrl; //开发票
    public String agreementUrl; // 服务协议
    public String preemptionUrl; // 优先购网址
    public String afterSaleUrl; // 售后网址
    public String redEnvelopeUrl; // 红包网址
    public String spmcAgreeUrl;// 超级省钱月卡服务协议
    /**
     * This field and the next have no getter or setter, unlike every field above them.
     */
    public String crowdfundingUrl; // 拼团帮助中心
    public String groupBuyingUrl; // 拼速购帮助中心

    /**
     * Each getter returns the stored value as is, so a field that was never set comes back as
     * null.
     */
    public String getAfterSaleUrl() {
        return afterSaleUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getInvoiceListUrl() {
        return invoiceListUrl;
    }


    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getPreemptionUrl() {
        return preemptionUrl;
    }

    public String getPushHelpUrl() {
        return pushHelpUrl;
    }

    public String getRedEnvelopeUrl() {
        return redEnvelopeUrl;
    }

    public String getSpmcAgreeUrl() {
        return spmcAgreeUrl;
    }

    /**
     * Setters overwrite the field with no validation, so null or empty strings are stored
     * unchanged.
     */
    public void setAfterSaleUrl(String afterSaleUrl) {
        this.afterSaleUrl = afterSaleUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setInvoiceListUrl(String invoiceListUrl) {
        this.invoiceListUrl = invoiceListUrl;
    }


    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setPreemptionUrl(String preemptionUrl) {
        this.preemptionUrl = preemptionUrl;
    }


    public void setPushHelpUrl(String pushHelpUrl) {
        this.pushHelpUrl = pushHelpUrl;
    }

    public void setRedEnvelopeUrl(String redEnvelopeUrl) {
        this.redEnvelopeUrl = redEnvelopeUrl;
    }

    public void setSpmcAgreeUrl(String spmcAgreeUrl) {
        this.spmcAgreeUrl = spmcAgreeUrl;
    }
}
