/*
 * Holds three pickup and send-back flags as plain public booleans, which the full constructor sets
 * together and the empty constructor leaves false.
 */
package com.netease.yanxuan.module.refund.info.model;

public class GoodsSupportInfo {
    public boolean goodsSupportPickup;
    public boolean userSupportPickup;
    public boolean goodsSupportSend;

    public GoodsSupportInfo() {
    }

    public GoodsSupportInfo(boolean goodsSupportPickup, boolean userSupportPickup, boolean goodsSupportSend) {
        this.goodsSupportPickup = goodsSupportPickup;
        this.userSupportPickup = userSupportPickup;
        this.goodsSupportSend = goodsSupportSend;
    }
}
