/*
 * Records one step in a gift card refund's progress: a creation time stored as a long and a
 * description, with plain getters and setters.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * 购物卡流程步骤
 */
@SuppressWarnings("unused")
public class RefundGiftCardProgressStepVO extends BaseModel {

    public long createTime;

    public String stepDesc;

    public long getCreateTime() {
        return createTime;
    }

    public String getStepDesc() {
        return stepDesc;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setStepDesc(String stepDesc) {
        this.stepDesc = stepDesc;
    }

}
