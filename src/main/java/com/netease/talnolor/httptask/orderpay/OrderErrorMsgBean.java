/*
 * Collects the pieces of an order error response: a title and content string, lists of SKU errors,
 * coupon send-outs, promotion messages and submit alerts, and a single OrderSubmitErrorMsgBean for
 * the fresh-man bargain case. Each piece sits in a private field read by its getter and replaced
 * by its setter; nothing is combined or checked here, so a consumer chooses which parts to show
 * and must expect any of them to be null.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.SubmitAlertInfoBean;

import java.util.List;

public class OrderErrorMsgBean extends BaseModel {

    private String content;
    private String title;
    /**
     * The four lists are stored as given; an absent list stays null rather than empty.
     */
    private List<SkuErrorMsgBean> skuList;
    private List<CouponSendOutBean> couponSendOutList;
    private List<PromOutMsgBean> promOutList;
    private OrderSubmitErrorMsgBean freshManBargainErrorMsg;
    private List<SubmitAlertInfoBean> submitAlertInfoList;

    public String getContent() {
        return content;
    }

    public List<CouponSendOutBean> getCouponSendOutList() {
        return couponSendOutList;
    }

    public OrderSubmitErrorMsgBean getFreshManBargainErrorMsg() {
        return freshManBargainErrorMsg;
    }

    public List<PromOutMsgBean> getPromOutList() {
        return promOutList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SkuErrorMsgBean> getSkuList() {
        return skuList;
    }

    public List<SubmitAlertInfoBean> getSubmitAlertInfoList() {
        return submitAlertInfoList;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponSendOutList(List<CouponSendOutBean> couponSendOutList) {
        this.couponSendOutList = couponSendOutList;
    }

    public void setFreshManBargainErrorMsg(OrderSubmitErrorMsgBean freshManBargainErrorMsg) {
        this.freshManBargainErrorMsg = freshManBargainErrorMsg;
    }

    public void setPromOutList(List<PromOutMsgBean> promOutList) {
        this.promOutList = promOutList;
    }

    public void setSkuList(List<SkuErrorMsgBean> skuList) {
        this.skuList = skuList;
    }

    public void setSubmitAlertInfoList(List<SubmitAlertInfoBean> submitAlertInfoList) {
        this.submitAlertInfoList = submitAlertInfoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
