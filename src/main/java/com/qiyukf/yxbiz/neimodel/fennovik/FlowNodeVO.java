/*
 * Names one flow node by flow and node id, plus description and two int codes.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class FlowNodeVO extends BaseModel {
    public int type;
    public String flowId; // 路由流程id,路由秘钥id等
    public String flowNodeId;
    public String flowNodeDesc;
    public int selectorType;
}
