/*
 * Carries the passphrase text used for a share lottery.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class ShareLotteryAssist extends BaseModel {
    //口令内容
    public String message;
}
