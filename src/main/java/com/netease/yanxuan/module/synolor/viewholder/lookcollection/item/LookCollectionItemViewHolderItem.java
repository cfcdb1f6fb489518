/*
 * Adapter item of view type 65317 holding one FindLookVO, a list of looks and a position, which
 * LCItemViewHolder reads through getPos.
 */
package com.netease.yanxuan.module.synolor.viewholder.lookcollection.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.FindLookVO;

import java.util.List;

/**
 * 看点Item的ViewHolderItem Model
 */
public class LookCollectionItemViewHolderItem implements ItemModel<FindLookVO> {

    private FindLookVO itemVO;
    private int pos;

    /**
     * Kept as passed in and exposed only through getLookList.
     */
    private List<FindLookVO> lookList;

    public LookCollectionItemViewHolderItem(FindLookVO itemVO, List<FindLookVO> lookList, int pos) {
        this.itemVO = itemVO;
        this.lookList = lookList;
        this.pos = pos;
    }

    @Override
    public int getViewType() {
        return 65317;
    }

    public int getId() {
        // A null look gives id 0; otherwise the id is the look's hashCode.
        return itemVO == null ? 0 : itemVO.hashCode();
    }

    @Override
    public FindLookVO getDataModel() {
        return itemVO;
    }

    public List<FindLookVO> getLookList() {
        return lookList;
    }

    public int getPos() {
        return pos;
    }
}
