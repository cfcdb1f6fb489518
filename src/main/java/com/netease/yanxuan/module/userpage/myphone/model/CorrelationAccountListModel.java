/*
 * Model holding a list of CorrelationUserVO entries behind a final getter and setter.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public final class CorrelationAccountListModel extends BaseModel<CorrelationAccountListModel> {
    
    /**
     * Starts null; the setter stores the given list reference and the getter returns that same
     * reference.
     */
    private List<CorrelationUserVO> correlationUserVOList;
    
    public final List<CorrelationUserVO> getCorrelationUserVOList() {
        return correlationUserVOList;
    }
    
    public final void setCorrelationUserVOList(List<CorrelationUserVO> correlationUserVOList) {
        this.correlationUserVOList = correlationUserVOList;
    }
}
