package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 省钱攻略
 */
public class SaveMoneyVO extends BaseModel {
    // 左侧文案，件数区间，如：1～2件
    public String leftDesc;
    // 右侧文案，优惠金额，如：立减150元
    public SaveMoneyRightVO rightDesc;
}
