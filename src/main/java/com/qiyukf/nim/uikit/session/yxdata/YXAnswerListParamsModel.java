/*
 * Carries FAQ id and description, flow ids and name, a manual flag and a string type.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class YXAnswerListParamsModel extends YXBaseModel {

    public String faqDesc;

    public String faqId;

    public String flowId;

    public String flowNameDesc;

    public String flowNodeId;

    /**
     * 只有选中Flow节点时才有该值，来源于上游
     */
    public boolean manual;

    public String type;
}
