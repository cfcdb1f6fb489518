/*
 * Describes one selector card: its flow, node and origin node ids, a title, and type codes. It
 * also holds the candidate lists of after-sale requests, items and orders to choose from.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.List;

public class SelectorInfoVO extends YXBaseModel {

    public List<AfterSaleSelectorVO> aftersaleList;

    public String flowId;

    public String flowNodeId;

    public List<ItemSelectorVO> itemList;

    public List<OrderSelectorVO> orderList;

    public String originFlowNodeId;

    /**
     * {@link com.qiyukf.nim.uikit.session.constant.SelectorTypeEnum}
     */
    public int selectorType;

    public String titleDesc;

    public int type;

}
