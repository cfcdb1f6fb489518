/*
 * Public-field description of one item offered for exchange: ids, count, names, spec text,
 * picture, tag, custom info and prices, with no methods of its own.
 */
package com.netease.talnolor.httptask.refund.prompt;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.List;

/**
 * @description 换货信息模型
 */
public class ExchangeItemSimpleVO extends BaseModel {
    public long skuId;
    /**
     * price is a boxed Double, so it can be null, unlike the primitive count and id fields, which
     * default to 0. showPrice is a separate String field.
     */
    public Double price;
    public List<ComplexTextVO> exchangeServiceTip;
    public int count;
    public String name;
    public String prefix;
    public String skuSpecDesc;
    public long orderCartItemId;
    public int extraServiceFlag;
    public String picUrl;
    public long itemId;
    public ItemTagVO tag;
    public CustomInfoVO customInfo;
    public List<String> returnSkuSpecValueIdList;
    public String originSkuSpecDesc;
    public boolean canExchange;
    public String showPrice;
}
