/*
 * Integer codes 1 to 4, one per content kind, declared as plain constants with no other members.
 */
package com.netease.libs.fennovik.model;

/**
 * 联系客服发出的消息类型
 *
 */
public class ChatUserContentType {
    public static final int STRING_TYPE = 1;//文本
    public static final int KEFU_FLOW_NODE_TYPE = 2;//云客服流程节点
    public static final int KEFU_FAQ_TYPE = 3;//FAQ
    public static final int KEFU_CARD_TYPE = 4;//云客服卡片
}
