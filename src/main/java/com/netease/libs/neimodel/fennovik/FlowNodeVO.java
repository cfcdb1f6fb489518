package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

/**
 * 工作流节点信息卡片
 */
public class FlowNodeVO extends BaseModel {
    public String flowNodeDesc; //工作流节点描述
    public String flowNodeId; //工作流节点ID
    public String flowId; //工作流ID
    public int type;//工作流类型：0=快捷功能
    /**
     * This selectorType has no after-sale code 3, unlike SelectorInfoVO.
     */
    public int selectorType;//选择项类型：0=无选择项列表 1=订单选择项列表 2=商品选择项列表
}
