/*
 * Describes one item line inside an order's package, as listed by OrderSelectorVO.packageList. It
 * carries package and item ids, the SKU id, name, count, spec values and logistics status. Both a
 * single picUrl and a picUrlList are carried.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.List;

public class OrderPackageSelectorVO extends YXBaseModel {

    /**
     * 包裹id
     */
    public long id;

    /**
     * 包裹项id
     */
    public long itemId;

    /**
     * 商品个数
     */
    public int count;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 商品图片
     */
    public String picUrl;

    /**
     * 商品图片列表
     */
    public List<String> picUrlList;

    /**
     * 物流信息的url，去包裹查询物流跳转地址
     */
    public String schemeUrl;

    public int sequence;

    /**
     * 商品skuId
     */
    public long skuId;

    /**
     * 商品具体规格
     */
    public List<String> specValueList;

    /**
     * 物流状态 参考 PackageStatusEnum 3：物流签收才需要处理schemeUrl，去物流中心查询
     */
    public int status;

    /**
     * 物流状态描述，例如 已签收
     */
    public String statusDesc;
}
