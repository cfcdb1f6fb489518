/*
 * Holds one comment-lottery winner: user id, nickname and the time of the comment.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class AppCommentWinnerUserVO extends BaseModel {
    //中奖用户id
    public long userId;

    //中奖用户昵称
    public String nickname;

    //评论时间
    public String commentTime;
}
