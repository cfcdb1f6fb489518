/*
 * Holds a single toast text for the comment lottery.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class CommentLotteryModel extends BaseModel {
    public String toast;
}
