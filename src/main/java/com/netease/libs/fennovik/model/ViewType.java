/*
 * Element view codes 1 to 7, each distinct; they are separate from the 0 to 7 item type numbers
 * that FennoVikHistoryDataManager switches on.
 */
package com.netease.libs.fennovik.model;

public class ViewType {
    public static final int COMPLEX_TEXT_TYPE = 1;//复杂文本
    public static final int KEFU_FLOW_NODE_TYPE = 2;//云客服的流程节点
    public static final int KEFU_LINK_TYPE = 3;//云客服的链接
    public static final int KEFU_FAQ_TYPE = 4;//faq
    public static final int IMAGE_TYPE = 5;//图片
    public static final int FEEDBACK_TYPE = 6;//评价
    public static final int CARD_TYPE = 7;//卡片
}
