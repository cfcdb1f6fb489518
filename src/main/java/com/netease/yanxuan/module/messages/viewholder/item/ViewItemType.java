/*
 * Seven distinct int constants, numbered 1 to 7, each naming one kind of message item view.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

public interface ViewItemType {

    int MESSAGE_CENTER_ITEM = 1;
    int MESSAGE_DIVIDER = 2;
    int MESSAGE_PROMOTION_ITEM = 3;
    int MESSAGE_DELIVERY_ITEM = 4;
    int MESSAGE_EMPTY_ITEM = 5;
    int MESSAGE_COMMON_TEXT = 6;
    /**
     * Each constant has a different value, so any two kinds can be told apart by value.
     */
    int MESSAGE_WECHAT_SUBSCRIBE = 7;


}
