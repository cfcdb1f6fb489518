/*
 * One send-back record: an int reason code, time and mobile strings, a gift message, and the
 * VirtualGiftCardExtractVO cards involved.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 退回礼品卡到账详情
 */
public class GiftCardSendBackDetailVO extends BaseModel {
    public int sendBackReason;//退回原因 0--未知原因  1--超时未领取退回  2--主动退回
    public String sendBackTime;//退回时间
    public String mobile;//受赠手机号
    public String transferTime;
    public String giftMessage;//提货卡留言
    public List<VirtualGiftCardExtractVO> cardList;
}
