/*
 * Names the integer view types that tell rows apart. Interface fields are implicitly public static
 * final.
 */
package com.netease.talnolor.module.category.viewholder.item;

public interface ViewItemType {
    /**
     * The values are not contiguous: 2, 3, 11 to 17 and 19 to 24 are not assigned here.
     */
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

    //装修类型
    int ITEM_DECORATION_SPACE = 18;
}
