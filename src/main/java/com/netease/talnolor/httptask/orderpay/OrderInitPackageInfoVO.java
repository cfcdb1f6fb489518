/*
 * Groups cart items that share a dispatch time into one package, with its dispatch-time text, a
 * pre-title tag and a sub-order number.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.BigPromLogoVO;

import java.util.List;

public class OrderInitPackageInfoVO extends BaseModel {
    /**
     * 订单内总和[相同发货时间]的商品列表
     */
    public List<OrderCartItemVO> orderCartItemList;
    /**
     * 物流发货时间描述
     */
    public String postTimeDesc;
    /**
     * 订单子单内[相同发货时间]的商品预售的逻辑末梢
     */
    public BigPromLogoVO preTitleTag;
    /**
     * 订单内部子单号
     */
    public String seqNo;
}
