/*
 * Carries one preemption entry as public fields with matching getters and setters: an int id, an
 * ItemSimpleVO, a code string, and a validity window given by two long values.
 */
package com.netease.talnolor.httptask.preemption;

import com.netease.libs.neimodel.BaseModel;

public class PreemptionSimpleVO extends BaseModel {

    public int id;

    public ItemSimpleVO itemSimple;

    public String code;

    /**
     * Start and end of the validity window are plain longs whose unit is not fixed here, and each
     * setter stores its value unchanged.
     */
    public long validStartTime;

    public long validEndTime;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public ItemSimpleVO getItemSimple() {
        return itemSimple;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemSimple(ItemSimpleVO itemSimple) {
        this.itemSimple = itemSimple;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(long validStartTime) {
        this.validStartTime = validStartTime;
    }
}
