/*
 * Member club data made of a member URL, an integer level, one notice and a list of point
 * recommendations, built on the statistics base model.
 */
package com.netease.talnolor.httptask.related;

import com.netease.talnolor.httptask.userpage.userdetail.UserNoticeVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class MemberClubVO extends BaseStatisticsModel {

    /**
     * level : 1
     *
     * 进入个人页，点击该URL跳到“我的>成为会员”
     */

    public String memberUrl;
    public int level;

    public UserNoticeVO notice;

    public List<PointRecommendVO> pointRecommendList;
}
