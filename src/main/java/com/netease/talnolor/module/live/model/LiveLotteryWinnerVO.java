/*
 * Holds the list of prize records the user has won.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class LiveLotteryWinnerVO extends BaseModel {
    //获奖记录
    public List<AppWinnerRecord> winnerList;
}
