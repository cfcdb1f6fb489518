/*
 * One batch of GiftCardUseLogVO entries plus a hasMore boolean.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 礼品卡使用记录
 */
public class GiftCardListUseLogModel extends BaseModel {

    public List<GiftCardUseLogVO> useLogList;
    public boolean hasMore;
}
