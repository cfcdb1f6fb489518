/*
 * Integer view-type constants for list items, where separate groups reuse the same values.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

public interface ViewItemType {
    //列表中相同的type对应相同的布局
    int COMMON_TYPE = 1;

    int SUIT_IMAGE_TYPE = 1;

    int SUIT_PLUS_TYPE = 2;

    /**
     * Header is 0 and goods item is 1, distinct only within this pair.
     */
    int VIEW_TYPE_SUIT_HEADER = 0;
    int VIEW_TYPE_SUIT_GOODS_ITEM = 1;
}
