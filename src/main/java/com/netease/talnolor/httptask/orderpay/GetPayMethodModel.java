/*
 * Holds the pay-method step data: the shown price, pay description, two lists of pay methods, a
 * QuHuaPay entry, a remaining time, a quick-payment flag and a popup. Every field is private
 * behind plain accessors, and none of them derives or checks one value against another.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GetPayMethodModel extends BaseModel {

    /**
     * The accessor comes before its field declaration, which Java allows.
     */
    public String getToPayDesc() {
        return toPayDesc;
    }

    public void setToPayDesc(String toPayDesc) {
        this.toPayDesc = toPayDesc;
    }

    /**
     * Display string only; no numeric price is held in this class.
     */
    private String showActualPrice;
    private String toPayDesc;
    private List<PayMethodSimpleVO> payMethodSimpleList;
    /**
     * Same element type as payMethodSimpleList but a separate list, set and read on its own.
     */
    private List<PayMethodSimpleVO> virtualCardSimpleList;
    private QuHuaPay quHuaPay;
    /**
     * Stored as a long exactly as set; the class does not count it down or convert its unit.
     */
    private long remainTime;
    private boolean quickPaymentSwitch;
    /**
     * Same popup type that FirstOrderRefundInitVO holds, so the popup data can come from either
     * response.
     */
    private FirstOrderRefundPopWindowVO firstOrderRefundPopWindow;

    public FirstOrderRefundPopWindowVO getFirstOrderRefundPopWindow() {
        return firstOrderRefundPopWindow;
    }

    public void setFirstOrderRefundPopWindow(FirstOrderRefundPopWindowVO firstOrderRefundPopWindow) {
        this.firstOrderRefundPopWindow = firstOrderRefundPopWindow;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public List<PayMethodSimpleVO> getPayMethodSimpleList() {
        return payMethodSimpleList;
    }

    public void setPayMethodSimpleList(List<PayMethodSimpleVO> payMethodSimpleList) {
        this.payMethodSimpleList = payMethodSimpleList;
    }

    public QuHuaPay getQuHuaPay() {
        return quHuaPay;
    }

    public void setQuHuaPay(QuHuaPay quHuaPay) {
        this.quHuaPay = quHuaPay;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public boolean isQuickPaymentSwitch() {
        return quickPaymentSwitch;
    }

    public void setQuickPaymentSwitch(boolean quickPaymentSwitch) {
        this.quickPaymentSwitch = quickPaymentSwitch;
    }

    public List<PayMethodSimpleVO> getVirtualCardSimpleList() {
        return virtualCardSimpleList;
    }

    public void setVirtualCardSimpleList(List<PayMethodSimpleVO> virtualCardSimpleList) {
        this.virtualCardSimpleList = virtualCardSimpleList;
    }
}
