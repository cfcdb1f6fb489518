package com.netease.yanxuan.module.goods.view.specpanel.hb.task;

import com.netease.libs.neimodel.BaseModel;

/**
 * 花呗分期详情数据
 *
 */
public class HbFqPeriodDetailInfo extends BaseModel {
    public String amountPerPeriod; // 每期价格(带货币符号)
    public String merRate; // 商户费率  (带百分号)
    /**
     * Number of installments; the other per-period fields arrive as preformatted display strings.
     */
    public int number;       // 期数
    public boolean checked; // 是否选中
    public String userFeePerPeriod; // 用户每期分期手续费 (带货币符号)
}
