/*
 * Holds the content for a first-order refund popup: amounts, button labels, a SKU, text runs, red
 * envelopes and an extra JSON object.
 */
package com.netease.talnolor.httptask.orderpay;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class FirstOrderRefundPopWindowVO extends BaseModel {

    /**
     * Values for the type field; a new instance defaults to 0, which is the first-order refund
     * type.
     */
    public final static int TYPE_FIRST_ORDER_REFUND = 0;
    public final static int TYPE_3TH_ORDER_GIFT = 1;//第三笔订单满额赠
    public final static int TYPE_FIRST_ORDER_REFUND_NEW = 2;

    public String refundAmount;
    public String leftBtnDesc;
    public String rightBtnDesc;
    public FirstOrderRefundSkuVO skuInfo;

    public int type;
    public List<ComplexTextVO> title;
    public List<ComplexTextVO> topTitle;
    public List<EconomicalCardRedEnvelopeVO> redpacketList;
    /**
     * Kept as a raw fastjson JSONObject, so any reader must pull its keys out by hand.
     */
    public JSONObject extra;
}
