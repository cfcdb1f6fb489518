/*
 * Describes one category item for the cart: ids, price, original-price text and picture, plus JSON
 * extra for tracking.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class CartCategoryItemVO extends BaseStatisticsModel {
    public int id;
    public String name;
    /**
     * Held as a double, so sums can carry binary rounding error.
     */
    public double primaryRetailPrice; // 商品价格
    public String originPrice; // 原价文案
    public String primaryPicUrl; // 商品图片
    public int displaySkuId;


    /**
     * 以下字段与埋点有关
     */
    public JSONObject extra;
}
