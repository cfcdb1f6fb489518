/*
 * Row for a single NewItemScreeningVO with a sequence number, with view type 46.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;

public class NewItemScreeningUnitViewHolderItem implements ItemModel<NewItemScreeningVO> {

    private NewItemScreeningVO mData;
    /**
     * The sequence is supplied by the caller and only read back through getSequence. The id
     * depends on the data alone, so the same VO at two sequences gets one id.
     */
    private int mSequence;

    public NewItemScreeningUnitViewHolderItem(NewItemScreeningVO data, int sequence) {
        this.mData = data;
        this.mSequence = sequence;
    }

    @Override
    public int getViewType() {
        return 46;
    }

    @Override
    public NewItemScreeningVO getDataModel() {
        return mData;
    }

    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }


    public int getSequence() {
        return mSequence;
    }
}
