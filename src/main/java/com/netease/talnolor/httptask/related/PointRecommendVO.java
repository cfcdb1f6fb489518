/*
 * One point recommendation with a target URL, picture URL, the integer sequen and text content, on
 * the statistics base model.
 */
package com.netease.talnolor.httptask.related;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class PointRecommendVO extends BaseStatisticsModel {

    /**
     * targetUrl : xxxx
     * picUrl : xxxx
     * sequen : 1
     */

    public String targetUrl;
    public String picUrl;
    public int sequen;
    public String content;
}
