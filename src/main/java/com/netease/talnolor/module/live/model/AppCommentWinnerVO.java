/*
 * Carries one comment-lottery result for a live session: the prize's picture, name and
 * description, the rule type, the winners with details, and their ids alone.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AppCommentWinnerVO extends BaseModel {
    //直播ID
    public long liveId;

    //抽奖ID
    public long lotteryId;

    //规则类型
    public int ruleType;

    //奖品图片
    public String prizePic;

    //奖品信息
    public String prizeExplain;

    //奖品名称
    public String prizeName;

    //中奖名单
    public List<AppCommentWinnerUserVO> winnerList;

    //中奖用户 ID
    public List<Long> idList;
}
