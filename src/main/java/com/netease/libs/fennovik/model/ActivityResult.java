/*
 * Shared string keys and two integer result codes for selector choice data; the class declares
 * constants and nothing else.
 */
package com.netease.libs.fennovik.model;

public class ActivityResult {
    public static final String SELECTOR_BUBBLE_SELECT = "selector_select";//气泡内容
    public static final String SELECTOR_BUBBLE_RESPONSE = "selector_response";//选项内容
    public static final String SELECTOR_FLOW_ID = "selector_flow_id";//流程id
    public static final String SELECTOR_FLOW_NODE_ID = "selector_flow_node_id";//流程节点id
    public static final String SELECTOR_ORIGIN_FLOW_NODE_ID = "selector_origin_flow_node_id";//来源的流程节点id
    public static final String SELECTOR_FLOW_TEXT = "selector_flow_text";//流程名称
    public static final String SELECTOR_INFO_SELECT = "already_have_selector_info";//判断当前是否拼接selector相关消息
    public static final String SELECTOR_TYPE = "selector_type";//选择器类型
    /**
     * The two codes differ (101 and 102), so a receiver can tell them apart; keep them distinct if
     * either is renumbered.
     */
    public static final int SELECT_CODE = 101;//选择成功回传功能码
    public static final int NO_NEED_APPEND_CODE = 102;//不需要拼接选择消息
}
