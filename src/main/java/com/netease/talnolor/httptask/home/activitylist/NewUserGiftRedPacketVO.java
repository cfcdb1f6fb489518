/*
 * Holds a gift red packet's display texts, price string, style code, scheme link and expiry time.
 */
package com.netease.talnolor.httptask.home.activitylist;

import com.netease.libs.neimodel.BaseModel;

public class NewUserGiftRedPacketVO extends BaseModel {

    public String title;
    public String price;
    public int styleType;
    public String condition;
    public String schemeUrl;
    public long expireTime;
}
