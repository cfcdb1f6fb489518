/*
 * One loaded batch of CategoryItemVO items with a hasMore flag and a title, plus a
 * CategorySimpleVO list; both element types come from the category package.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;

import java.util.List;

/**
 * 通用加载更多的接口（按照价格从低到高 价格从高到低 销量从高到低）
 */


public class CommonPriceListModel extends BaseModel{
    public List<CategoryItemVO> itemList;
    public boolean hasMore;
    public String title;
    public List<CategorySimpleVO> categoryL1List;//二级分类
}
