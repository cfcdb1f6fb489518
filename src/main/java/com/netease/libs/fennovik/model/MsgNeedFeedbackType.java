/*
 * Two codes, 0 or 1, saying whether a message asks for a rating.
 */
package com.netease.libs.fennovik.model;

public class MsgNeedFeedbackType {
    public static final int TYPE_NO_NEED_FEEDBACK = 0;//0：不需要评价
    public static final int TYPE_NEED_FEEDBACK = 1;//1：需要评价
}
