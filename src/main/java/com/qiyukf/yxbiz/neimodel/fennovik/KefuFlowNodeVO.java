/*
 * Holds FlowNodeVO's fields plus flowNameDesc, declared separately; neither class extends the
 * other.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuFlowNodeVO extends BaseModel {
    public int selectorType;
    public String flowId;
    public int type;
    public String flowNodeId;
    public String flowNameDesc;
    public String flowNodeDesc;
}
