package com.netease.talnolor.httptask.refund.list;

import com.netease.libs.neimodel.BaseModel;

/**
 * 售后周期标签
 */
@SuppressWarnings("unused")
public class AftersalePeriodDescVO extends BaseModel {

    /**
     * 标签状态
     */
    public String asPeriodTag;

    /**
     * 描述
     */
    public String asPeriodDesc;

}
