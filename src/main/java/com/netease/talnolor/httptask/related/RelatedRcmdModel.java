/*
 * Carries the same four fields as RecommendGoodsVO: a list of category items, the hasMore flag,
 * the itemIds string and rcmdVer.
 */
package com.netease.talnolor.httptask.related;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 商品详情相关推荐
 */
public class RelatedRcmdModel extends BaseModel {
    public List<CategoryItemVO> itemList;
    public boolean hasMore;
    public String itemIds;
    public String rcmdVer;
}
