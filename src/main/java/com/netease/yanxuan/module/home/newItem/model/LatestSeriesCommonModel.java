/*
 * Groups the items shown for a series with its row, module sequence and series id.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 推荐商品(新品)
 */
public class LatestSeriesCommonModel {
    public List<CategoryItemVO> itemList;

    public int row;

    public int moduleSequence;

    public long seriesId;

    /**
     * Arguments map to fields in order: itemList, row, moduleSequence, seriesId; the list
     * reference is kept, not copied.
     */
    public LatestSeriesCommonModel(List<CategoryItemVO> itemList, int row, int moduleSequence, long seriesId) {
        this.itemList = itemList;
        this.row = row;
        this.moduleSequence = moduleSequence;
        this.seriesId = seriesId;
    }
}
