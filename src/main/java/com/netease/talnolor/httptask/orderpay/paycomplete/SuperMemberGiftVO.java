/*
 * Holds the super member gift text and a scheme URL for the pay-success dialog.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

/**
 * 超级会员支付成功弹窗礼包信息
 */
public class SuperMemberGiftVO extends BaseModel {

    public String superMemberDesc;

    public String schemeUrl;

}
