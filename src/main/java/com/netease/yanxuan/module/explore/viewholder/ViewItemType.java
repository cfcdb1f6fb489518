/*
 * Integer view-type constants for the explore page: navigation, banner and three content styles,
 * numbered consecutively from 16 to 20.
 */
package com.netease.yanxuan.module.explore.viewholder;

/**
 * Interface fields are implicitly public static final, so each value is a compile-time constant.
 */
public interface ViewItemType {
    /**
     * 发现页导航
     */
    int ITEM_EXPLORE_NAVIGATION = 16;
    /**
     * 发现页banner
     */
    int ITEM_EXPLORE_BANNER = 17;
    /**
     * 发现页通用样式
     */
    int ITEM_EXPLORE_STYLE_COMMON = 18;
    /**
     * 发现页组合样式
     */
    int ITEM_EXPLORE_STYLE_COLLECTION = 19;
    /**
     * 发现页单品样式
     */
    int ITEM_EXPLORE_STYLE_SINGLE_LOOK = 20;
}
