/*
 * Row that wraps one NewItemScreeningRoomVO, with view type 44. Its id is the room's hash code, or
 * 0 when the room is null.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;

/**
 * 尚品列表 四层跳转类型
 */
public class NewItemScreeningViewHolderItem implements ItemModel<NewItemScreeningRoomVO> {

    private NewItemScreeningRoomVO mData;

    public NewItemScreeningViewHolderItem(NewItemScreeningRoomVO data) {
        this.mData = data;
    }

    @Override
    public int getViewType() {
        return 44;
    }

    @Override
    public NewItemScreeningRoomVO getDataModel() {
        return mData;
    }

    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }
}
