/*
 * Row that wraps one ZhongChouVO, with view type 48. Its id is the VO's hash code, or 0 when the
 * VO is null.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;

/**
 * 新品 众筹楼层 通知排队中入口
 */
public class ZhongChouNewViewHolderItem implements ItemModel<ZhongChouVO> {

    private ZhongChouVO mModel;

    public ZhongChouNewViewHolderItem(ZhongChouVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 48;
    }

    @Override
    public ZhongChouVO getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }
}
