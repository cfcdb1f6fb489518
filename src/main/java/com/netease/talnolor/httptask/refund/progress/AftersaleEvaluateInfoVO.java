package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * 售后评价状态信息
 *
 */
@SuppressWarnings("all")
public class AftersaleEvaluateInfoVO extends BaseModel {

    /**
     * 是否评价
     */
    public int evaluateStatus;

    /**
     * 评价详情
     */
    public AftersaleEvaluateDetailVO evaluateDetail;
}
