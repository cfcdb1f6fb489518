/*
 * Selector data for a flow node, with separate lists of orders, items and after-sale records; any
 * list may stay null.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SelectorInfoVO extends BaseModel {
    public String flowId; // 路由流程id,路由秘钥id等
    public String flowNodeId;
    public String originFlowNodeId;
    public List<OrderSelectorVO> orderList;
    public List<ItemSelectorVO> itemList;
    public int selectorType;
    public int type;
    public String titleDesc;
    public List<AfterSaleSelectorVO> aftersaleList;

}
