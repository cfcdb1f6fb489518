/*
 * Pairs one NewItemScreeningVO with an integer sequence as a list item of view type 46.
 * getDataModel returns the entry, and getSequence returns the number it was built with.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;

import common.adapter.ItemModel;

/**
 * 新品界面：新品优选描述
 */
public class NewItemScreeningUnitViewHolderItem implements ItemModel<NewItemScreeningVO> {
    public NewItemScreeningVO mData;
    public int mSequence;

    public NewItemScreeningUnitViewHolderItem(NewItemScreeningVO data,int sequence) {
        mData = data;
        mSequence = sequence;
    }

    /**
     * The id comes only from the entry's hashCode, or 0 when it is null; mSequence plays no part,
     * so equal entries share an id.
     */
    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }

    public int getSequence(){
        return mSequence;
    }

    @Override
    public NewItemScreeningVO getDataModel() {
        return mData;
    }

    @Override
    public int getViewType() {
        return 46;
    }
}
