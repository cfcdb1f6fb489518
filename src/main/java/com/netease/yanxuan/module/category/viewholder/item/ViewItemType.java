/*
 * Holds the integer view-type codes that category list rows report from getViewType. All seventeen
 * values are distinct, but they are neither contiguous nor in order: ITEM_DECORATION_SPACE is 18,
 * yet it is declared after 28.
 */
package com.netease.yanxuan.module.category.viewholder.item;

public interface ViewItemType {

    int ITEM_CATEGORY_HEADER = 0;

    int ITEM_CATEGORY_GOODS = 1;

    int ITEM_CATEGORY_SPACE = 4;

    int ITEM_CATEGORY_L1_LIST = 5;

    int ITEM_CATEGORY_L2_DESC = 6;

    int ITEM_CATEGORY_L1_SPACE = 7;

    int ITEM_CATEGORY_BOTTOM_SPACE = 8;

    int ITEM_CATEGORY_L1_TITLE = 9;

    int ITEM_CATEGORY_L1_BANNER = 10;

    int ITEM_SELECTOR = 25;
    int ITEM_CATEGORY_THREE_GOODS = 26;
    int TYPE_NEW_CATEL2_GOOD = 27;

    int ITEM_CATEGORY_BANNER = 28;

    int ITEM_DECORATION_SPACE = 18;


    /**
     * 静态分类虚拟父Item on NewCategoryFragment
     */
    int ITEM_CATEGORY_VIRTUAL_GROUP = 29;

    /**
     * 静态分类虚拟父Item+sector
     */
    int ITEM_VIRTUAL_GROUP_AND_SELECTOR = 30;

//    NewCategoryBlankViewItem
    int ITEM_CATEGORY_BLANK_VIEW = 31;

}
