/*
 * Carries recommended items at an index, built either from a single item or from a list whose
 * first element becomes the single item.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 新品内部推荐数据，可以当作一个新的类型进行处理
 */
public class LatestRcmdModel {
    public CategoryItemVO itemVO;
    public List<CategoryItemVO> itemList;
    public int index;

    /**
     * This form leaves itemList null.
     */
    public LatestRcmdModel(int index, CategoryItemVO vo) {
        this.itemVO = vo;
        this.index = index;
    }

    public LatestRcmdModel(int index, List<CategoryItemVO> itemList) {
        this.index = index;
        this.itemList = itemList;
        // A null or empty list leaves itemVO null; for example, the list [a, b] gives itemVO a.
        if (this.itemList != null && this.itemList.size() > 0) {
            itemVO = this.itemList.get(0);
        }
    }
}
