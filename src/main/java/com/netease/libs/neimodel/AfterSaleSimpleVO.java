/*
 * Holds the summary of one refund or after-sale request as it is shown under an order. It carries
 * ids, the product name and specs, the refund amounts as numbers and as display text, the status
 * and type codes, image URLs, and flags that control the delete and fast-compensation buttons. All
 * fields are public and are read directly. Only picUrlList starts as an empty list; the other
 * object fields stay null until they are set.
 */
package com.netease.libs.neimodel;

import com.qiyukf.yxbiz.neimodel.RefundSkuSimpleVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款单基本信息展示
 */
public class AfterSaleSimpleVO extends BaseModel {
    /**
     * 退款单id
     */
    public long id;
    /**
     * 申请单号
     */
    public String applyId;
    /**
     * This is the order the refund belongs to, kept separate from the refund's own id and applyId.
     */
    public long orderId;
    /**
     * This is the request's creation time as a long.
     */
    public long createTime;
    /**
     * 退款单商品名称
     */
    public String name;
    /**
     * 售后详情url
     */
    public String schemeUrl;
    /**
     * 退款单商品规格说明列表
     */
    public List<String> specValueList;

    /**
     * 价格文案
     */
    public String priceTitle;

    /**
     * 实际应退款价格，没有金额的时候该值为0
     */
    public double actualRefundSum;

    /**
     * 仅在退款中、退款成功的时候需要返回此文案，展示在订单内的商品下方
     */
    public String showActualRefundSum;

    /**
     * 应退金额
     */
    public double shouldRefundSum;

    /***
     *  仅和退款中、成功有关，是和showActualRefundSum对应的订单应退金额
     *
     * */
    public String showShouldRefundSum;

    /**
     * 退款单状态 1待审核 3退款中 4退款成功 5退款关闭 6退货申请退款
     */
    public int status;

    /***
     * 在状态对应的的枚举之外新加了一些状态，状态机驱动，展示业务方进进行重新拼装
     */
    public String statusDesc;
    /**
     * 退款商品类型 1仅退款 3退货退款
     */
    public int type;
    /**
     * 退款/换货申请中图片
     */
    public List<String> picUrlList = new ArrayList<>(0);

    /**
     * 是否展示删除按钮
     */
    public boolean deleteOption;

    /**
     * 红包退款极速赔付外链
     */
    public String kfReferenceUrl;

    /**
    * 是否展示进极速赔按钮
    * */
    public boolean speedFlag;


    /**
     * 退款单商品列表展示
     */
    public List<RefundSkuSimpleVO> skuList;

    /**
     * 1 代表退款订单申请进极速赔点击非卖家未回复，直接提供注销按钮
     * 2 代表普通退款订单进极速赔（提供原因，问卷填写）
     * 3 代表订单已存在展示已存在的极速赔
     */
    public int speedType;

}
