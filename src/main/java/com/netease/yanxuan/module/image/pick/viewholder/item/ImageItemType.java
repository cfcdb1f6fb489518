/*
 * Distinct integer view-type codes that the picker list item models return from getViewType.
 */
package com.netease.yanxuan.module.image.pick.viewholder.item;

public interface ImageItemType {
    int ITEM_TYPE_IMAGE = 1;
    int ITEM_TYPE_CAMERA = 2;
    int ITEM_TYPE_VIDEO = 3;
}
