/*
 * Describes one purchased line of an order, either a single SKU or a suit. It carries ids, name,
 * image, spec values, links and a gift flag. Prices appear twice: as float fields and again as
 * show-prefixed strings.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.List;

/**
 * Being float, the numeric prices hold binary approximations. For example, 0.1 is not stored
 * exactly, so adding these prices repeatedly can build up small rounding errors.
 */
public class OrderSkuSelectorVO extends YXBaseModel {

    /**
     * 购买的数量个数 如果是套装则表示套装数量，一般是1
     */
    public int count;

    /**
     * 是否赠品
     */
    public boolean gift;

    /**
     * 商品描述，如果是套装，则展示套装描述
     */
    public String itemDesc;

    /**
     * 套装项id
     */
    public long itemId;

    /**
     * 跳转url
     */
    public String kfReferenceUrl;

    /**
     * 商品名称或者套装名称
     */
    public String name;

    /**
     * 订单项id
     */
    public int orderCartItemId;

    /**
     * 订单id
     */
    public long orderId;

    /**
     * 套装id 套装则维套装id，非套装为0
     */
    public long packageId;

    /**
     * 商品图片url
     */
    public String picUrl;

    /**
     * 吊牌价
     */
    public float retailPrice;

    /**
     * 吊牌价小计
     */
    public float retailSubtotalPrice;

    /**
     * 物流中心地址去物流中心查询物流
     */
    public String schemeUrl;

    /**
     * 套装组id 非套装为0
     */
    public long serviceGroupId;

    /**
     * 实际成交价格
     */
    public String showActualPrice;

    /**
     * 吊牌价
     */
    public String showRetailPrice;

    /**
     * 商品id
     */
    public long skuId;

    /**
     * 商品的展示属性
     */
    public List<String> specValueList;

    /**
     * 实际购买的价格
     */
    public float subtotalPrice;

    /**
     * 实际购买的价格
     */
    public float actualPrice;
}
