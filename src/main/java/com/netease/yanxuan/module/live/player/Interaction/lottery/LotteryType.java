/*
 * Two lottery kinds, SHARE and COMMENT, carrying no data of their own.
 */
package com.netease.yanxuan.module.live.player.Interaction.lottery;

public enum  LotteryType {
    SHARE,
    COMMENT;
}
