/*
 * Data holder combining a title, a hasMore flag, first-level category and item lists, coupon info
 * and price ranges.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.yanxuan.module.coupon.mergelist.ItemsCouponInfoVO;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;

import java.util.List;

public class AggregationModel extends BaseModel {
    public String title;
    public boolean hasMore;
    public List<CategoryL1VO> categoryL1List;
    public List<CategoryItemVO> itemList;
    public ItemsCouponInfoVO itemsCouponInfo;
    /**
     * Price range entries use the coupon module's model type.
     */
    public List<AggregationPriceRangeModel> priceRange;
}
