/*
 * Defines three distinct integer codes that tag list item view types.
 */
package com.netease.yanxuan.module.goods.gradient.viewholder;

public interface ViewItemType {
    //普通价格类型
    int VIEW_TYPE_NORMAL_DAY = 1;
    //今日类型
    int VIEW_TYPE_TODAY = 2;
    //分隔类型
    int VIEW_TYPE_SPLIT = 3;
}
