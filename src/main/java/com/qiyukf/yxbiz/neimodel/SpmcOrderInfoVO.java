/*
 * Carries a hasSpmc flag and two dialog tip strings; nothing here links the flag to the tips.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class SpmcOrderInfoVO extends BaseModel {

    public boolean hasSpmc;
    //继续支付弹窗文案提升
    public String continuePayDialogTip;
    //订单列表入口取消弹窗文案提升
    public String orderCancelDialogTip;

}
