/*
 * Pairs a token string with the share-lottery details shown to the user.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class LiveLotteryDetailVO extends BaseModel {

    /**
     * token
     */
    public String token;

    public AppShareLotteryDetailVo detailVo;
}
