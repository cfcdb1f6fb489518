/*
 * Pairs one VirtualGiftCardExtractVO with mutable display flags; the constructor sets only the VO,
 * so the flags keep their defaults: divider shown, all others false.
 */
package com.netease.yanxuan.module.giftcards.model;

import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

public class GiftCardExtractItemModel {

    public VirtualGiftCardExtractVO dataVO;

    // 上下文字段
    public boolean grayFlag = false;
    public boolean isShowDivider = true;
    public boolean isHideSplitTop;
    public boolean isExtractChosen = false;

    public GiftCardExtractItemModel(VirtualGiftCardExtractVO vo) {
        dataVO = vo;
    }
}
