package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 对应 priceDetailBanner 中每行的实体类
 */
public class PriceDescPairVO extends BaseModel {
    public String titleRemark; // title后面的气泡提示
    public String title; // 金额标题
    public String priceSuffix; // 价格后缀文案
    public List<PromDetailDescVO> priceList; // 多个相加的情况
    public String price; // 金额
    public String priceRemark; // 价格下的提示文案
}
