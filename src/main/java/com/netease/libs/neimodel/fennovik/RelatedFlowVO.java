/*
 * A related workflow's id and name; type 0 marks a workflow.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class RelatedFlowVO extends BaseModel {
    public String flowId;
    public String flowNameDesc;
    public int type; //0:工作流
}
