/*
 * Groups a list of NewItemScreeningVO entries with a row number into one list item of view type
 * 45. getDataModel returns the list, and getRow returns the row it was built with.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;

import common.adapter.ItemModel;

import java.util.List;

/**
 * 新品界面：新品优选描述
 * 一行列表
 */
public class NewItemScreeningListViewHolderItem implements ItemModel<List<NewItemScreeningVO>> {
    public List<NewItemScreeningVO> mData;
    public int mRow;

    public NewItemScreeningListViewHolderItem(List<NewItemScreeningVO> data, int row) {
        mData = data;
        mRow = row;
    }

    /**
     * The id is the list's hashCode (an empty list gives 1, null gives 0) and ignores mRow, so
     * equal lists in different rows share an id.
     */
    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }

    public int getRow() {
        return mRow;
    }

    @Override
    public List<NewItemScreeningVO> getDataModel() {
        return mData;
    }

    @Override
    public int getViewType() {
        return 45;
    }
}
