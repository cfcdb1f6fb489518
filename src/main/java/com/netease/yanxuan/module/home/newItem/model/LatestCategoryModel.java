/*
 * Pairs a list of first-level categories with the selected index; the constructor keeps the list
 * reference and does not check the index against its size.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

import java.util.List;

/**
 * 新品的TAB栏数据
 */
public class LatestCategoryModel {
    public List<CategoryL1SimpleVO> categoryList;

    public int currentItem;

    public LatestCategoryModel(List<CategoryL1SimpleVO> categoryList, int currentItem) {
        this.categoryList = categoryList;
        this.currentItem = currentItem;
    }
}
