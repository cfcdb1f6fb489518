/*
 * Two lottery statuses: ONGOING while it runs, END once finished.
 */
package com.netease.yanxuan.module.live.player.Interaction.lottery;

public enum LotteryState {
    ONGOING,  //进行中
    END       //已结束
}
