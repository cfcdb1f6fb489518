/*
 * Holds one friend's order entry: nickname, avatar, purchase text, and a long countdown with its
 * text.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 好友下单记录
 *
 */
public class ItemOrderUserRecordVO extends BaseModel {
    public String nickname;
    public String purchaseDesc;
    public long countdown;
    public String cntDownText;
    public String avatar;
}
