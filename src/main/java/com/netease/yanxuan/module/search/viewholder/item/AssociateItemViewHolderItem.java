/*
 * Wraps one KeywordVO as an adapter item that has the associate-item view type and exposes the
 * keyword as its data model.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.search.KeywordVO;

public class AssociateItemViewHolderItem implements ItemModel {
	/**
     * 数据model
     */
    private KeywordVO mKeywordVO;

    /**
     * 构造函数
     *
     * @param keywordVO 数据model
     */
    public AssociateItemViewHolderItem(KeywordVO keywordVO) {
        mKeywordVO = keywordVO;
    }

    public int getId() {
        // Id is 0 when no keyword is held, otherwise the keyword's hashCode, so keywords with
        // equal hashes share an id.
        return mKeywordVO == null ? 0 : mKeywordVO.hashCode();
    }

    @Override
    public Object getDataModel() {
        return mKeywordVO;
    }

    @Override
    public int getViewType() {
        return SearchAssociateViewType.ASSOCIATE_ITEM;
    }
}
