/*
 * One batch of VirtualGiftCardExtractVO cards with a hasMore flag, like GiftCardListUseLogModel.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 过期卡详情VO
 */

public class PageResultVO extends BaseModel {
    public boolean hasMore; //是否有更多
    public List<VirtualGiftCardExtractVO> giftCardList;
}
