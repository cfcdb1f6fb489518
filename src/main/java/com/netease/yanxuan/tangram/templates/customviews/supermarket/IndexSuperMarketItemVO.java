package com.netease.yanxuan.tangram.templates.customviews.supermarket;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.FinalPriceInfoVO;

/**
 * 橙子超市item
 */
public class IndexSuperMarketItemVO extends BaseModel {
    //商品id
    public int id;
    //商品图片
    public String picUrl;
    //商品name
    public String name;
    //价格
    public FinalPriceInfoVO finalPriceInfoVO;
}
