/*
 * Data for one SKU sent back at the start of a return: id, name, picture, price strings, count,
 * specs and custom info.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.CustomInfoVO;

import java.util.List;

/**
 * 类名：ExchangeSkuVO
 * 描述：开始退货流程时需要的sku信息
 */

public class ExchangeSkuVO extends BaseModel {
    public long skuId;
    public String name;
    public String picUrl;
    /**
     * Prices here are strings, unlike the double prices in AfterSaleSkuVO.
     */
    public String retailPrice;
    public String showRetailPrice;
    public String prefix;
    public int count;
    public List<String> specValueList;

    public long orderCartItemId;      // 标识sku唯一key

    public CustomInfoVO customInfo;
}
