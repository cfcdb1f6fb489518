/*
 * Only wraps a list of GiftCardSendBackDetailVO entries, each holding its own card list.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 退回礼品卡到账详情
 */
public class GiftCardSendBackDetailModel extends BaseModel {
    public List<GiftCardSendBackDetailVO> sendBackGiftCardList;
}
