/*
 * Holds one page of items with a title, level-one categories, the hasLast and hasMore flags, and
 * item ids packed into a single string.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

import java.util.List;

/**
 * 商品列表
 */
public class NewItemListVO extends BaseModel {
    public boolean hasLast;
    public boolean hasMore;
    public String itemIds;
    public List<CategoryL1SimpleVO> categoryList;
    public List<CategoryItemVO> itemList;
    public String title;
}
