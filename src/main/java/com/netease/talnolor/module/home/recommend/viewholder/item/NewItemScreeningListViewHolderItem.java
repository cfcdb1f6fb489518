/*
 * Row that holds a list of NewItemScreeningVO entries plus a row number, with view type 45.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;

import java.util.List;

public class NewItemScreeningListViewHolderItem implements ItemModel<List<NewItemScreeningVO>> {
    private List<NewItemScreeningVO> mData;
    /**
     * The row index is given at construction and returned unchanged by getRow. getId ignores it,
     * so two rows over lists with equal elements report the same id.
     */
    private int mRow;

    public NewItemScreeningListViewHolderItem(List<NewItemScreeningVO> data, int row) {
        this.mData = data;
        this.mRow = row;
    }

    @Override
    public int getViewType() {
        return 45;
    }

    @Override
    public List<NewItemScreeningVO> getDataModel() {
        return mData;
    }

    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }

    public int getRow() {
        return mRow;
    }
}
