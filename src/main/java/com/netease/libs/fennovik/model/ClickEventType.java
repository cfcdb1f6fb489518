/*
 * Integer codes 0 to 10, each distinct, naming click operations: resends of failed messages, the
 * two feedback steps, flow, FAQ and manual-transfer clicks.
 */
package com.netease.libs.fennovik.model;

public final class ClickEventType {
    /**
     * Codes 0 to 4 are resends, 5 and 6 the feedback steps, 7 to 10 other clicks; values must stay
     * unique so a comparison on them picks one case.
     */
    public static final int OPERATION_FEEDBACK_SEND_FAILED_RESEND = 0;//评价消息重发
    public static final int OPERATION_TEXT_SEND_FAILED_RESEND = 1;//重发纯文本消息
    public static final int OPERATION_CARD_FAILED_RESEND = 2;//重发卡片消息
    public static final int OPERATION_FLOW_NODE_SELECTOR_SEND_FAILED_RESEND = 3;//节点流程选择器的气泡重发
    public static final int OPERATION_FLOW_NODE_COMMON_SEND_FAILED_RESEND = 4;//节点流程常规的气泡重发
    public static final int OPERATION_FEEDBACK_FIRST_STEP = 5;//评价的第一步按钮
    public static final int OPERATION_FEEDBACK_SECOND_STEP = 6;//评价的第二步按钮
    public static final int OPERATION_CLICK_KEFU_FLOW_COMMON = 7;//点击云客服流程的常规bubble
    public static final int OPERATION_CLICK_KEFU_FLOW_SELECTOR = 8;//点击云客服流程的selector
    public static final int OPERATION_CLICK_FAQ = 9;//点击云客服faq
    public static final int OPERATION_RECORD_MANUAL_CLICK = 10;//上报转人工按钮
}
