/*
 * Describes one step of an after-sale flow. Nine fields are private and go through getters and
 * setters, with aftersaleEvaluateVO's setter placed before its getter. The evaluation info,
 * send-back step, appointment and noProgressPage flag are public fields read and written directly,
 * so code touching a step mixes both styles. Nothing here checks or derives a value; each accessor
 * only stores or returns its field.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * @description 单个售后步骤的VO
 */
public class RefundStepVO extends BaseModel {
    
    
    private ReturnStepAddressVO address;

     
    private int cellType;

     
    /**
     * createTime is a long and reads 0 when unset.
     */
    private long createTime;

     
    private RefundStepExpressVO express;

     
    private RefundStepRejectVO reject;

     
    /**
     * step and cellType are primitive ints, so an unset step or cell type reads as 0.
     */
    private int step;

     
    private List<ComplexTextVO> textList;

     
    private String title;

    private AftersaleEvaluateVO aftersaleEvaluateVO;

    
    public AftersaleEvaluateInfoVO aftersaleEvaluateInfo;

    
    public SendBackStepVO sendBackStep;

    
    /**
     * Initialising to false matches Java's default for boolean, and the flag is true only when
     * something sets it.
     */
    public boolean noProgressPage = false;

     
    /**
     * This appointment field is separate from the one inside sendBackStep, and nothing in this
     * class keeps the two in step.
     */
    public AppointmentVO appointment;

    public ReturnStepAddressVO getAddress() {
        return address;
    }

    public void setAddress(ReturnStepAddressVO address) {
        this.address = address;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public RefundStepExpressVO getExpress() {
        return express;
    }

    public void setExpress(RefundStepExpressVO express) {
        this.express = express;
    }

    public RefundStepRejectVO getReject() {
        return reject;
    }

    public void setReject(RefundStepRejectVO reject) {
        this.reject = reject;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public List<ComplexTextVO> getTextList() {
        return textList;
    }

    public void setTextList(List<ComplexTextVO> textList) {
        this.textList = textList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the reference as given, and getAftersaleEvaluateVO returns that same object, or null
     * if it was never set.
     */
    public void setAftersaleEvaluateVO(AftersaleEvaluateVO aftersaleEvaluateVO) {
        this.aftersaleEvaluateVO = aftersaleEvaluateVO;
    }

    /**
     * 获取售后评价信息
     *
     * @return 售后评价信息
     */
    public AftersaleEvaluateVO getAftersaleEvaluateVO() {
        return aftersaleEvaluateVO;
    }
}
