/*
 * Holds a promotion's banner, text and status. Status is a plain int whose two defined values are
 * PROMOTION_ON and PROMOTION_OFF; other ints are not rejected.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

public class MessagePromotionVO extends BaseModel {

    /**
     * 0：正常使用，1：已关闭
     */
    public static final int PROMOTION_ON = 0;
    public static final int PROMOTION_OFF = 1;


    //营销活动banner配图
    public String bannerUrl;

    //营销文案
    public String desc;

    //0 or 1
    public int status;
}
