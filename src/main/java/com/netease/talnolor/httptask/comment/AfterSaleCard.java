/*
 * Data for one after-sale card: picture, apply type text and status text, plus the ids and kf
 * links.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class AfterSaleCard extends BaseModel {
    public String picUrl;
    public String applyTypeDesc;
    public String statusDesc;

    /**
     * applyId is kept as a String while orderId is a long.
     */
    public String applyId;
    public long orderId;
    public String kfReferenceUrl;
    public String kfGroup;
}
