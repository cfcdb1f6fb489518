/*
 * Integer view-type keys that the fragment maps to holder classes.
 */
package com.netease.yanxuan.module.image.camera.multi.viewholder;

public class ViewItemType {
    public static final int ITEM_PHOTO = 1;
    public static final int ITEM_EMPTY = 0;
}
