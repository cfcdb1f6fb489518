/*
 * Holds a single result description string, null until it is assigned.
 */
package com.netease.yanxuan.httptask.share;

import com.netease.libs.neimodel.BaseModel;

public class ShareLotteryVO extends BaseModel {
    public String resultDesc;
}
