/*
 * Describes one after-sale application for display: its keys and order, status code and status
 * text, goods name, pictures, specs and refunded SKUs, a speed-up flag and type, links, and the
 * expected and actual refund sums as doubles with separate text forms. All fields are public and
 * set directly; picUrlList alone starts as an empty list, while specValueList and skuList start
 * null.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

import com.qiyukf.yxbiz.neimodel.RefundSkuSimpleVO;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleSimpleVO extends BaseModel {
    /**
     * 申请单ID
     */
    public String applyId;

    /**
     * 商品SKU名称
     */
    public String name;

    /**
     * 申请单状态的显示文案
     */
    public String statusDesc;

    /**
     * 申请状态
     */
    public int status;

    /**
     * 售后类型
     */
    public int applyType;

    /**
     * 商品图片
     */
    public List<String> picUrlList = new ArrayList<>(0);

    /**
     * 是否可删除
     */
    public boolean deleteOption;

    /**
     * 客服相关链接
     */
    public String kfReferenceUrl;

    /**
     * 是否加速，true表示加速
     */
    public boolean speedFlag;

    /**
     * 规格列表
     */
    public List<String> specValueList;

    /**
     * 申请加速的类型
     */
    public int speedType;

    /**
     * 跳转链接
     */
    public String schemeUrl;

    /**
     * 价格标题
     */
    public String priceTitle;

    /**
     * 申请预计退款金额
     */
    public double shouldRefundSum;

    /**
     * 申请实际退款金额
     */
    public double actualRefundSum;

    /**
     * 退款金额的显示文案
     */
    public String showActualRefundSum;
    /**
     * Nothing here keeps this text in step with shouldRefundSum.
     */
    public String showShouldRefundSum;

    /**
     * 申请单KeyID
     */
    public long id;
    public long orderId;

    /**
     * 申请的商品列表
     */
    public List<RefundSkuSimpleVO> skuList;

    /**
     * 类型
     */
    public int type;

    /**
     * 创建时间
     */
    public long createTime;
}
