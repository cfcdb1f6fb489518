/*
 * Wraps a ZhongChouVO as a list item of view type ITEM_ZHONG_CHOU_LIST and returns that object as
 * its data model.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;

import common.adapter.ItemModel;

/**
 * 新版众筹
 */
public class ZhongChouNewViewHolderItem implements ItemModel<ZhongChouVO> {
    public ZhongChouVO mModel;

    public ZhongChouNewViewHolderItem(ZhongChouVO model) {
        this.mModel = model;
    }

    public int getId() {
        // The id is the object's hash code, or 0 when no object was given.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_ZHONG_CHOU_LIST;
    }

    @Override
    public ZhongChouVO getDataModel() {
        return mModel;
    }

}
