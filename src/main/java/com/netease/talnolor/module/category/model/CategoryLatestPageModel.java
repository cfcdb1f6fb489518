/*
 * Groups a CategoryItemVO list with its startIndex and moduleSequence, all set by the single
 * constructor.
 */
package com.netease.talnolor.module.category.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class CategoryLatestPageModel {
    public List<CategoryItemVO> itemList;
    public int startIndex;
    public int moduleSequence;

    public CategoryLatestPageModel(List<CategoryItemVO> itemList, int startIndex, int moduleSequence) {
        // Stores the caller's list reference, not a copy, so later changes to that list show here.
        this.itemList = itemList;
        this.startIndex = startIndex;
        this.moduleSequence = moduleSequence;
    }
}
