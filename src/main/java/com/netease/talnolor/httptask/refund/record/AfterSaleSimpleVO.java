/*
 * One entry in an after-sale record list, held in public fields: order and apply ids, type codes,
 * amounts as doubles and as display strings, status, items, progress text and links. picUrlList
 * starts as an empty list, so it can be iterated on a fresh instance without a null check, while
 * every other reference field starts null.
 */
package com.netease.talnolor.httptask.refund.record;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.qiyukf.yxbiz.neimodel.RefundSkuSimpleVO;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleSimpleVO extends BaseModel {
    //订单id
    public long orderId;
    //售后单ID
    public String applyId;
    //下单时间
    public long createTime;
    //售后单类型
    public int type;
    /**
     * 申请类型
     */
    public int applyType;
    //应退金额
    public double shouldRefundSum;
    //实退金额
    public double actualRefundSum;
    //售后状态
    public int status;
    //售后状态的文案
    public String statusDesc;
    //是否可以删除
    public boolean deleteOption;
    //商品图片数组
    public List<String> picUrlList = new ArrayList<>(0);
    //退货的商品清单
    public List<RefundSkuSimpleVO> skuList;
    //退货商品的名称
    public String name;
    /**
     * Unlike picUrlList, specValueList has no initial value and stays null until assigned.
     */
    public List<String> specValueList;
    //商品数量
    public String countDesc;
    //是否加急
    public boolean speedFlag;
    //加急类型
    public int speedType;
    //实退价格信息文案
    public String priceTitle;
    //应退的价格
    public String showShouldRefundSum;
    //实退的价格
    public String showActualRefundSum;
    //进度描述
    public List<ComplexTextVO> progressDesc;
    //跳转链接
    public String schemeUrl;
    //客服链接
    public String kfReferenceUrl;
    /**
     * 评价模型
     */
    public EvaluateVO evaluateVO;
}
