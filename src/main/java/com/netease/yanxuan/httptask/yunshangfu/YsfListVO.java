/*
 * Groups six lists in one model: order skus, orders, after-sale records and three lists of
 * category items named for viewed, collected and cart goods. Any list left unset stays null.
 */
package com.netease.yanxuan.httptask.yunshangfu;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;
import com.netease.talnolor.neimodel.AbundantOrderSkuVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import java.util.List;

public class YsfListVO extends BaseModel {
    public List<AbundantOrderSkuVO> itemList;
    public List<OrderSimpleInfoVO> orderList;
    public List<AfterSaleSimpleVO> aftersaleList;
    public List<CategoryItemVO> viewItemList;
    public List<CategoryItemVO> collectItemList;
    public List<CategoryItemVO> cartItemList;
}
