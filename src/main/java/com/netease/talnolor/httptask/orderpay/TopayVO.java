/*
 * Reply model for the pay-method page, also used by QuickPayRequest. It holds lists of payment
 * methods and virtual cards plus display switches, and its QuHuaPay field is deprecated.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 支付方式选择页面
 */
public class TopayVO extends BaseModel {

    public List<PayMethodSimpleVO> payMethodSimpleList;  //用户可用的支付方式列表
    @Deprecated
    public QuHuaPay quHuaPay;   //趣花支付信息
    public List<PayMethodSimpleVO> virtualCardSimpleList; //福卡

    public boolean payafteruseAlert; //支付后使用弹窗,当为true时，需要弹窗提示

    public boolean quickPaymentSwitch; //是否使用快捷支付

    public boolean wechatFoldFlag;//微信支付列表折叠状态

}
