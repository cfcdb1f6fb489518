/*
 * Wraps a private list of simple preemption entries behind a plain getter and setter.
 */
package com.netease.talnolor.httptask.preemption;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 类名：BindPreemptionVO
 * 描述：绑定新人抢茅台VO
 */
public class BindPreemptionVO extends BaseModel {

    private List<PreemptionSimpleVO> list;

    public List<PreemptionSimpleVO> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, without copying.
     */
    public void setList(List<PreemptionSimpleVO> list) {
        this.list = list;
    }
}
