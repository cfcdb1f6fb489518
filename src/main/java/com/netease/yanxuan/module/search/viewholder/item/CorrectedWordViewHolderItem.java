/*
 * Item model that holds a corrected search word and the original word in one CorrectedWordModel
 * and reports the CORRECT_WORD view type.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.search.model.CorrectedWordModel;

/**********************
 * 搜索词纠错
 */
public class CorrectedWordViewHolderItem implements ItemModel<CorrectedWordModel> {

    /**
     * Created at field initialisation so the constructor can write both words into it;
     * getDataModel returns this same instance every time, so changes made through it are seen by
     * later callers.
     */
    private CorrectedWordModel words = new CorrectedWordModel();

    public CorrectedWordViewHolderItem(String correctWord, String originWord) {
        this.words.correctWord = correctWord;
        this.words.originWord = originWord;
    }

    @Override
    public CorrectedWordModel getDataModel() {
        return words;
    }

    /**
     * Constant 0, so every instance reports the same id whatever words it holds.
     */
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.CORRECT_WORD;
    }
}
