/*
 * Models a ranking card with title, subtitle, tag and jump link, holding both one featured item
 * and a list of items; it extends the statistics base model.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class IndexRcmdRankCardVO extends BaseStatisticsModel {

    public String title; // 标题文案
    public String subTitle; // 副标题文案
    public String tag; // tag文案
    public String schemeUrl; // 跳转链接
    public RankCardItemVO item;
    public List<RankCardItemVO> itemList;
}
