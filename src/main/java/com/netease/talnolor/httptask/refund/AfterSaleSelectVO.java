/*
 * Holds the AfterSaleSkuVO list in one field that has no default value.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AfterSaleSelectVO extends BaseModel {

    /**
     * 商品列表
     */
    public List<AfterSaleSkuVO> skuList;

}
