package com.netease.yanxuan.module.goods.view.specpanel.hb.task;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 花呗分期详情
 */
public class HbFqDetailModel extends BaseModel {
    /**
     * 分期详情列表
     */
    public List<HbFqPeriodDetailInfo> hbFqPeriodDetailInfoList;
    /**
     * 花呗标题
     */
    public String huabeiTitle;
    /**
     * 活动描述
     */
    public String activityDesc;
}
