package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

/**
 * 工作流节点信息卡片
 */
public class KefuFlowNodeVO extends BaseModel{
    /**
     * Has the same fields as FlowNodeVO plus flowNameDesc. The order differs, but the names match.
     */
    public String flowNodeDesc; //工作流节点描述
    public String flowId; //工作流ID
    public String flowNodeId; //工作流节点ID
    public String flowNameDesc; //工作流名称
    public int type;//工作流类型：0=快捷功能
    public int selectorType;//选择项类型：0=无选择项列表 1=订单选择项列表 2=商品选择项列表
}
