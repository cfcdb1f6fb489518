/*
 * Carries one flag telling whether the lottery popup should show.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class LiveLotteryPop extends BaseModel {

    public boolean pop;
}
