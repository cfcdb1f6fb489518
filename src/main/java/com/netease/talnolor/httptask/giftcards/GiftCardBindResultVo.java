/*
 * One gift card bind result: a serial number string and an int group, zero by default.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

public class GiftCardBindResultVo extends BaseModel {
    public String serialNumber;
    public int giftCardGroup;
}
