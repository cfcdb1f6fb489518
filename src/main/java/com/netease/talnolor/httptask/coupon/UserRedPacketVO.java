/*
 * Describes one user red packet: display texts, validity window, link, type and a receive flag.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

public final class UserRedPacketVO extends BaseModel {

    public long id;

    /**
     * These two start as empty strings, unlike the other text fields, which start as null.
     */
    public String briefDesc = "";      //红包右上方文字描述
    public String unit = "";           //红包金额单位

    public String name;                   //红包名

    public long validEndTime;
    public long validStartTime;
    public String timeDesc;

    public String schemeUrl;
    public String tag;       //红包类型标签（红包）
    public int type;              //红包类型
    public boolean receiveFlag;
}
