/*
 * Describes a promotion card in the feed. It adds a picture, a link and an id to the statistics
 * fields inherited from BaseStatisticsModel.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class IndexRcmdPromCardVO extends BaseStatisticsModel {

    public String picUrl; // 活动商品图片地址
    public String schemeUrl; // 活动跳转地址
    public String id; // 活动id

}
