/*
 * Three boolean flags, an upgrade description and a long disableEndTime; unset booleans read
 * false.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

/**
 * 查询礼品卡状态
 */
public class GiftCardCheckAddStatusModel extends BaseModel {
    public boolean disable;
    public boolean hasPayPassword;
    public boolean upgrade;
    public String upgradeDesc;
    public long disableEndTime;
}
