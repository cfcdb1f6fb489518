/*
 * Holds only the comment-lottery winners with their ids, nicknames and comment times.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class LiveLotteryCommentWinnerListVO extends BaseModel {
    //中奖名单
    public List<AppCommentWinnerUserVO> winnerList;
}
