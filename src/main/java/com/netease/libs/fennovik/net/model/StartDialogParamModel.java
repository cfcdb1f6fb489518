/*
 * Start-dialog variant carrying flow id, node id, selector type and flow name.
 */
package com.netease.libs.fennovik.net.model;

public class StartDialogParamModel implements IStartDialogInterface {
    public String flowId;
    public int selectorType;
    public String flowNameDesc;//流程名称描述
    public String flowNodeId;
}
