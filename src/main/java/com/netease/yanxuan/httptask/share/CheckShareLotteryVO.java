/*
 * Holds a show flag and a message string, false and null until set.
 */
package com.netease.yanxuan.httptask.share;

import com.netease.libs.neimodel.BaseModel;

public class CheckShareLotteryVO extends BaseModel {
    public boolean show;
    public String message;
}
