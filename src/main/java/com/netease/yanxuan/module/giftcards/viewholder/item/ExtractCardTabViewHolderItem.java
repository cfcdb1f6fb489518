/*
 * Wraps an ExtractCardTabModel as list data for the sliding tab row, under view type 8.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.ExtractCardTabModel;

/**
 * 嘉、礼品卡提取页面滑动Tab卡片项
 */
public class ExtractCardTabViewHolderItem implements ItemModel<ExtractCardTabModel> {

    private ExtractCardTabModel mVO;

    public ExtractCardTabViewHolderItem(ExtractCardTabModel vo) {
        mVO = vo;
    }

    @Override
    public ExtractCardTabModel getDataModel() {
        return mVO;
    }

    /**
     * The id comes from the model's hash code and falls back to 0 for a null model.
     */
    public int getId() {
        return mVO == null ? 0 : mVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
