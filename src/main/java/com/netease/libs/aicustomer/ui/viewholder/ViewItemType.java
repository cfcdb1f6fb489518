package com.netease.libs.aicustomer.ui.viewholder;

/**
 * Item types for the chat list. Every value must stay distinct.
 */
public interface ViewItemType {
    //记录间隙位置，用于在recycler view中插入间隙
    int ITEM_CHAT_DECORATION = 0;

    //系统 -- 时间
    int ITEM_SYSTEM_TIME = 1;

    //系统 -- 欢迎语
    int ITEM_SYSTEM_WELCOME = 2;

    //用户 -- 问题文本
    int ITEM_USER_TEXT = 3;

    //用户 -- 商品卡片
    int ITEM_USER_GOODS_CARD = 4;

    //客服 -- 客服回复
    int ITEM_COMMON_RESPONSE = 5;

    int ITEM_ONLY_TEXT_ADAPTIVE_WIDTH = 6;

    int ITEM_NETWORK_ERROR = 7;
}
