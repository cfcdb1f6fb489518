/*
 * Holds one page of second-level category items, whether more pages remain, a title and simple
 * category entries.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 首页-榜单分类列表（非榜单）
 */

public class CategoryL2ItemsModel extends BaseModel {
    // 当前列表页是否有更多商品
    public boolean hasMore;

    // 当前二级类目下的商品列表
    public List<CategoryItemVO> itemList;

    public String title;

    // 二级类目-父类目名称
    public List<CategorySimpleVO> categoryL2List;
}
