/*
 * Pairs one preemption record with an integer status in a mutable model based on BaseModel; the
 * constructor sets both fields, and the setters can replace either one later.
 */
package com.netease.yanxuan.module.userpage.preemption.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.preemption.PreemptionSimpleVO;

public class PreemptionItemModel extends BaseModel {
    /**
     * No range check is applied, so any int passed to the constructor or setter is stored as
     * given.
     */
    public int status;

    /**
     * The constructor and setter keep the reference they receive, so null is accepted.
     */
    public PreemptionSimpleVO preemption;

    public PreemptionItemModel(PreemptionSimpleVO preemption, int status) {
        this.preemption = preemption;
        this.status = status;
    }

    public PreemptionSimpleVO getPreemption() {
        return preemption;
    }

    public int getStatus() {
        return status;
    }

    public void setPreemption(PreemptionSimpleVO preemption) {
        this.preemption = preemption;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
