/*
 * Groups an optional order, item or after-sale record with flow identifiers; nothing here enforces
 * which of the three is filled.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatKfCardContentVO extends BaseModel {
    public OrderSelectorVO orderInfo;
    public ItemSelectorVO itemInfo;
    public AfterSaleSelectorVO aftersaleInfo;
    public String flowNodeId;
    public String originFlowNodeId;
    public int selectorType;
    public String flowId;
    public int entranceType;
    public int msgPerson;
}
