/*
 * Holds a coupon picture with its float width and height, a target URL, a scheme list, an expiry
 * time and one nested red packet.
 */
package com.netease.talnolor.httptask.home.activitylist;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class UngetCouponListVO extends BaseModel {

    public String picUrl;
    public float width;
    public float height;
    public String targetUrl;
    public List<String> schemeList;
    public long expireTime;
    public NewUserGiftRedPacketVO redPacketVO;
}
