/*
 * Model holding a list of promotion entries; extends BaseStatisticsModel.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class UserPromotionVO extends BaseStatisticsModel {

    /**
     * Public and never initialized here, so null until assigned.
     */
    public List<UserPromotionVO2> promotions;

}
