/*
 * Integer view-type codes that list items return from getViewType to choose how each row is shown.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

/**
 * The values are not in numeric order and each is used once; a new constant needs an unused
 * number, since two item kinds sharing a code could not be told apart by their view type.
 */
public interface ViewItemType {
    //goods
    int ITEM_GOODS = 1;
    //space
    int ITEM_SPACE = 4;
    int ITEM_WHITE_SHORT_SPACE = 5;
    int ITEM_DECORATION_S = 12;
    int ITEM_LEFT_TAG_TITLE = 11;
    int ITEM_TOP_GOODS_IMAGE_TITLE = 35;
    int ITEM_TOP_TAB = 37;
    int ITEM_TAG_TITLE = 13;
    int ITEM_RMGA_TITLE = 14;
    int ITEM_RMGA_FAKE_TITLE = 15;
    int ITEM_DECORATION_SPACE = 18;
    //手册分类
    int ITEM_MANU_SORT_LETTER = 32;
    //手册分类列表
    int ITEM_MANU_SORT_ITEM = 33;

    int ITEM_VERTICAL_MARGIN = 31;
    int ITEM_VERTICAL_SPACE = 29;
    int ITEM_NEW_LIST_TIME_PURCHASE = 19;
    //新品专题
    int ITEM_NEW_GOODS_EDIT_RCMD = 23;
    int ITEM_ZHONG_CHOU_LIST = 48;
    int ITEM_TAG_SPACE_VIEW = 21;
    int ITEM_JUMP_TITLE = 22;
    int ITEM_MENU_TAG_LIST_UNIT = 24;
    int ITEM_SELECTOR = 25;
    int ITEM_CATEGORY_THREE_GOODS = 26;//3列商品
    int ITEM_INDEX_SPACE = 36;
    int ITEM_MANU_SELECORT_ITEM = 34;
    int ITEM_FILTER_EMPTY = 38;//筛选空结果
    int ITEM_FAKE_STICKY_HEADER = 40;//假的列表横项头
    int ITEM_NEW_SCREENING_ROOM_BANNER = 44;
    int ITEM_NEW_SCREENING_ROOM_LIST = 45;
    int ITEM_NEW_SCREENING_ROOM_UNIT = 46;

}
