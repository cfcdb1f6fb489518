/*
 * Holds a list of PreemptionSimpleVO entries plus the two flags hasMore and lockFlag, each
 * readable as a public field or through its getter and setter.
 */
package com.netease.talnolor.httptask.preemption;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class QueryPreemptionListModel extends BaseModel {

    /**
     * No default is assigned, so this starts null and getList returns it as it is.
     */
    public List<PreemptionSimpleVO> list;
    public boolean hasMore;
    public boolean lockFlag;

    public List<PreemptionSimpleVO> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLockFlag() {
        return lockFlag;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<PreemptionSimpleVO> list) {
        this.list = list;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }
}
