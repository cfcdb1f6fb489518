/*
 * Holds one module's sequence number and the list of category items it contains.
 */
package com.netease.yanxuan.module.category.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class CategoryLatestModel {
    public int moduleSequence;
    public List<CategoryItemVO> itemList;
}
