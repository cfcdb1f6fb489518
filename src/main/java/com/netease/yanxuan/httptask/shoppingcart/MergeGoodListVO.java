/*
 * Describes a promotion's item list: title and copy, price ranges, top-level categories, items, a
 * more-items flag and countdown fields.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;

import java.util.List;
import com.netease.talnolor.httptask.shoppingcart.PromotionTipInfoVO;

public class MergeGoodListVO extends BaseModel {
    public String promTitle; // 活动标题
    public String promDesc; // 活动文案
    public String promLimitation; // 活动限制说明文案
    public String rcmdVer; // 算法版本
    /**
     * Each PriceRangeVO pairs a label with a rangeId that identifies it.
     */
    public List<PriceRangeVO> priceList; // 价格区间列表
    public List<CategoryL1VO> categoryL1List; // 一级分类列表
    public List<CategoryItemVO> itemList; // 商品列表
    public boolean hasMore; // 是否还有更多商品
    public long remainTime; // 剩余时间
    public boolean showRemainTime; // 是否显示剩余时间
    public PromotionTipInfoVO tipInfoVO;

}
