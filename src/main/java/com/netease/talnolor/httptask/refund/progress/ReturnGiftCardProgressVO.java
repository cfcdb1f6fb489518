/*
 * Holds an id, a picture URL, a service link URL, a status string and its description, plus a list
 * of RefundGiftCardProgressStepVO steps. Every field is private and reached through a plain getter
 * and setter pair, so no value is checked or derived here.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ReturnGiftCardProgressVO extends BaseModel {
    
    /**
     * id is a primitive long and reads 0 when unset.
     */
    private long id;

     
    private String itemPicUrl;

     
    private String kfReferenceUrl;

     
    /**
     * status is a String here, unlike the int status fields in ExchangeVO and AfterSaleSimpleVO,
     * so callers compare text rather than numbers.
     */
    private String status;

     
    private String statusDesc;
    
    private List<RefundGiftCardProgressStepVO> stepList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public List<RefundGiftCardProgressStepVO> getStepList() {
        return stepList;
    }

    /**
     * Stores the caller's list itself, so changes made to it afterwards appear through
     * getStepList.
     */
    public void setStepList(List<RefundGiftCardProgressStepVO> stepList) {
        this.stepList = stepList;
    }
}
