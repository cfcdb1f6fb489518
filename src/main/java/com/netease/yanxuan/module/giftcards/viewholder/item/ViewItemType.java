/*
 * Declares fifteen int constants, numbered 1 through 15 with no gaps or repeats, that tag kinds of
 * list rows across the card, history, extraction, return and pick-up screens.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

/**
 * Interface fields are implicitly public static final compile-time constants, so any reference to
 * them gets the literal value at compile time. A new row kind needs a value not already taken,
 * such as 16.
 */
public interface ViewItemType {
    /**
     * 顶部总成本
     */
    int VIEW_TYPE_TOTAL_CASH = 1;

    /**
     * 商品卡密信息
     */
    int VIEW_TYPE_CARD_INFO = 2;


    /**
     * 历史使用记录
     */
    int VIEW_TYPE_PURCHASE_HISTORY_INFO = 3;
    /**
     * 没有商品卡密tips
     */
    int VIEW_TYPE_NONE_CARD_TIP = 4;
    /**
     * 没有历史使用记录tips
     */
    int VIEW_TYPE_NONE_PURCHASE_HISTORY_TIP = 5;

    /**
     * 提取回收
     */
    int VIEW_TYPE_EXTRACT_CARD = 6;
    /**
     * 提取回收空白分隔栏目
     */
    int VIEW_TYPE_SPACE_DIVIDER = 7;
    /**
     * 提取回收顶部TAB
     */
    int VIEW_TYPE_TAB = 8;
    /**
     * 回寄结果页面顶部描述
     */
    int VIEW_TYPE_RETURN_DESC = 9;
    /**
     * 提取回收顶部黄色标题
     */
    int VIEW_TYPE_RETURN_NOTE = 10;
    /**
     * 回寄结果页面卡密列表
     */
    int VIEW_TYPE_RETURN_CARD = 11;
    /**
     * 批量绑卡
     */
    int VIEW_TYPE_BATCH_BIND_CARD = 12;
    /**
     * 拾趣自提余额头部
     */
    int VIEW_TYPE_PICK_UP_COUPON_TITLE = 13;

    /**
     * 拾趣自提卡密明细
     */
    int VIEW_TYPE_PICK_UP_COUPON_ITEM = 14;
    /**
     * 拾趣自提明细空
     */
    int VIEW_TYPE_PICK_UP_COUPON_EMPTY = 15;
}
