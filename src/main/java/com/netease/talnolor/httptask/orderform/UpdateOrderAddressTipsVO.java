package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * 当系统识别修改收货地址有风险时，提示 风险描述
 */
public class UpdateOrderAddressTipsVO extends BaseModel {

    // 风险提示
    public String tips;
}
