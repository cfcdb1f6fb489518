package com.netease.talnolor.httptask.related;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 购物车推荐
 */

public class RecommendGoodsVO extends BaseModel {
    /**
     * itemList (Array[ItemVO]): 首页推荐商品 ,
     * hasMore (boolean): 是否还有更多数据 ,
     * itemIds (string): 商品ID拼串 ,
     * rcmdVer (string): 推荐模型ID
     */
    public List<CategoryItemVO> itemList;
    /**
     * hasMore is false unless set, which reads as no further data to load.
     */
    public boolean hasMore;
    public String itemIds;
    public String rcmdVer;
}
