/*
 * One page of category products, with all their ids in one string and a flag for further pages.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 全部分类商品
 */
public class AllProductsVO extends BaseModel {
    public List<CategoryItemVO> itemList; //商品列表
    public String itemIdsStr = ""; //多个商品itemId
    public boolean hasMore; //是否还有更多
}
