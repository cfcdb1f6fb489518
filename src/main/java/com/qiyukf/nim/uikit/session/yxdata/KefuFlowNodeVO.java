/*
 * Identifies one customer-service flow node by flow id and node id, each with a description. It
 * also carries two integer codes: one for the selector list to offer and one for the relation
 * type. ChatKfContentVO.relatedFlowList holds these.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class KefuFlowNodeVO extends YXBaseModel {

    /**
     * 客服流程id
     */
    public String flowId;

    /**
     * 客服流程描述
     */
    public String flowNameDesc;

    /**
     * 客服流程节点描述
     */
    public String flowNodeDesc;
    /**
     * 客服流程节点id
     */
    public String flowNodeId;

    /**
     * {@link com.qiyukf.nim.uikit.session.constant.SelectorTypeEnum}, 根据信息展示卡片提供列表供用户选择
     */
    public int selectorType;

    /**
     * 关联的类型 {@link com.qiyukf.nim.uikit.session.constant.SelectorRelatedTypeEnum}
     */
    public int type;
}
