/*
 * Integer states 0 to 4 for a message's like and dislike area; 0 is the default that
 * ChatKfContentWrapperVO starts with.
 */
package com.netease.libs.fennovik.model;

public class FeedBackType {
    public static final int STATUS_INVALID = 0;//异常类型
    public static final int STATUS_THUMB_LAYOUT_SELECTED_GOODS = 1;//点赞选中
    public static final int STATUS_THUMB_LAYOUT_SELECTED_BAD = 2;//点踩选中
    public static final int STATUS_NO_SHOW_THUMB_LAYOUT = 3;//不需要展示
    public static final int STATUS_THUMB_LAYOUT_NO_SELECTED = 4;//尚未选中
}
