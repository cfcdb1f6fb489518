/*
 * Carries account details to fill in for a point-card order: the kind of entry, a platform account
 * and a game account.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 游戏点卡账号
 */

public class PointCardAccountVO extends BaseModel {
    public int type; //填充信息类型: 0正常订单填充游戏账号；1积分游戏填充玩家id; 2skype
    public String platformUsername; //平台账号：淘宝id、ali id，skype id
    public String gameUsername; //游戏账号

    /**
     * Leaves type at 0, which the type comment reads as a normal order, and leaves both names
     * null.
     */
    public PointCardAccountVO() {
    }

    public PointCardAccountVO(int type, String platformUsername, String gameUsername) {
        this.type = type;
        this.platformUsername = platformUsername;
        this.gameUsername = gameUsername;
    }
}
