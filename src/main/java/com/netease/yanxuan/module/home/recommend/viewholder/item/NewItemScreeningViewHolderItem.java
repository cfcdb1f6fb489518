/*
 * Wraps one NewItemScreeningRoomVO as a list item of view type 44 and returns it unchanged through
 * getDataModel.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;

import common.adapter.ItemModel;

/**
 * 新品界面：新品优选描述
 */
public class NewItemScreeningViewHolderItem implements ItemModel<NewItemScreeningRoomVO> {

    public NewItemScreeningRoomVO mData;

    public NewItemScreeningViewHolderItem(NewItemScreeningRoomVO data){
        mData = data;
    }

    /**
     * The id is the room object's hashCode, so equal objects share an id; null yields 0 rather
     * than an exception.
     */
    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }

    @Override
    public NewItemScreeningRoomVO getDataModel() {
        return mData;
    }

    @Override
    public int getViewType() {
        return 44;
    }
}
