package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 每日上门时间间隔
 *
 */
@SuppressWarnings("unused")
public class AfterSaleSendBackTimeVO extends BaseModel {

    /**
     * 日期例：6/27
     */
    public String day;

    /**
     * 星期例：今天
     */
    public String week;

    /**
     * 当天可选择的时间间隔
     */
    public List<TimeSelectVO> timeList;

}
