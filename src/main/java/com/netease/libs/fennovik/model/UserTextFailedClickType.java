/*
 * Codes that UserTextModel.failedClickType can hold to tell failure kinds apart; value 2 is not
 * assigned here.
 */
package com.netease.libs.fennovik.model;

public class UserTextFailedClickType {
    public static final int TYPE_COMMON_FAILED = 0;//常规失败
    public static final int TYPE_FEEDBACK_FAILED = 1;//反馈失败
    public static final int TYPE_FLOW_NODE_SELECTOR_FAILED = 3;//flow_node选择器的流程失败
    public static final int TYPE_FLOW_NODE_COMMON_FAILED = 4;//flow_node常规的流程失败
}
