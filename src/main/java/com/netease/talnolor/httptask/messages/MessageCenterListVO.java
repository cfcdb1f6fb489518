/*
 * Wraps the message-center list of MessageCenterVO entries in a private field; the getter returns
 * the stored list itself, which is null until it is set.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class MessageCenterListVO extends BaseModel {

    private List<MessageCenterVO> aggregationList;

    public List<MessageCenterVO> getAggregationList() {
        return aggregationList;
    }

    public void setAggregationList(List<MessageCenterVO> aggregationList) {
        this.aggregationList = aggregationList;
    }

}
