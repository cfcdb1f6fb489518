package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 选择项信息
 */
public class SelectorInfoVO extends BaseModel {
    public String titleDesc; //描述
    public String flowNodeId; //工作流节点ID
    public String originFlowNodeId; //工作流未转接前的原始工作流节点ID（转人工时才有该字段）
    public String flowId; //工作流ID
    /**
     * Codes 1, 2 and 3 match orderList, itemList and aftersaleList, in that order.
     */
    public int selectorType; //选择项类型：0=无选择项列表 1=订单选择项列表 2=商品选择项列表 3=售后选择项列表
    public List<OrderSelectorVO> orderList; //订单列表
    public List<ItemSelectorVO> itemList; //商品列表
    public List<AfterSaleSelectorVO> aftersaleList; //退货售后列表
    /**
     * Code 0 is marked as deprecated; 1 and 2 remain in use.
     */
    public int type;//工作流类型：0=快捷功能（已弃用） 1=开放式问答 2=自由咨询意图
}
