/*
 * Defines distinct integer codes that name each kind of item in a category goods list.
 */
package com.netease.yanxuan.module.home.category.viewholder.item;

/**
 * 分类商品列表itemType
 */
public interface ViewItemType {
    /**
     * The codes skip numbers, so a new type needs a value unused here.
     */
    int ITEM_HOME_CATEGORY_HEADER = 0;
    int ITEM_HOME_CATEGORY_GOODS = 1;
    int ITEM_HOME_CATEGORY_BANNER = 3;
    int ITEM_HOME_CATEGORY_SPACE = 4;
    int ITEM_LIST_FLOW_ENTRANCE = 5;
    int ITEM_HOME_CATEGORY_DECORATION_SPACE = 18;
    int ITEM_SELECTOR = 25;
    int ITEM_FILTER_EMPTY = 38;
}
