/*
 * Holds one after-sale request as a data object with public fields and no behaviour;
 * SelectorInfoVO carries a list of these in aftersaleList. Refund amounts are kept as strings,
 * while creation time and order id are numeric.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.List;

/**
 * Serializable through YXBaseModel, so serializing an instance also walks skuList, whose
 * ReturnSkuSimpleVO elements share the same base.
 */
public class AfterSaleSelectorVO extends YXBaseModel {

    /**
     * 工单申请单id
     */
    public String applyId;

    /**
     * 工单类型
     */
    public int applyType;

    /**
     * 工单类型的描述 退货单/ 换货单/ 补发单/退款申请
     */
    public String applyTypeDesc;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 售后详情的链接
     */
    public String kfReferenceUrl;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 订单id
     */
    public long orderId;

    /**
     * 商品图片列表
     */
    public List<String> picUrlList;

    /**
     * 售后协议详情的链接（退货协议等）
     */
    public String schemeUrl;

    /**
     * 实际退款金额
     */
    public String showActualRefundSum;

    /**
     * 应退款金额
     */
    public String showShouldRefundSum;

    /**
     * 工单的sku
     */
    public List<ReturnSkuSimpleVO> skuList;

    /**
     * 工单sku的具体规格列表
     */
    public List<String> specValueList;

    /**
     * 状态编码 参考 ReturnStatusEnum
     */
    public int status;

    /**
     * 状态文案
     */
    public String statusDesc;
}
