/*
 * Mutable holder pairing one refund step with the express company and tracking number entered for
 * it, plus a flag for whether the input fields are shown. cost is a public field with no accessor.
 */
package com.netease.yanxuan.module.refund.progress.model;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

/**
 * 格式化后的允许输入邮寄单号的model
 */
public class RefundProgressDeliveryModel {

    private RefundStepVO stepVO;
    private String company;
    private String expressNum;
    private boolean showInput;
    public String cost;
    public RefundProgressDeliveryModel() {
    }

    /**
     * company and expressNum start as null and are filled only through their setters.
     */
    public RefundProgressDeliveryModel(RefundStepVO stepVO, boolean showInput) {
        this.stepVO = stepVO;
        this.showInput = showInput;
    }

    public String getCompany() {
        return company;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public RefundStepVO getStepVO() {
        return stepVO;
    }

    public boolean isShowInput() {
        return showInput;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public void setShowInput(boolean showInput) {
        this.showInput = showInput;
    }

    public void setStepVO(RefundStepVO stepVO) {
        this.stepVO = stepVO;
    }
}
