/*
 * Row model for the notice bar in the order page list, typed ITEM_NOTICE from OCAViewItemType and
 * holding a NoticeListModel.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.home.notice.NoticeListModel;

import common.adapter.ItemModel;

/**
 * 通知条
 */
public class NoticeViewHolderItem implements ItemModel<NoticeListModel> {
    public NoticeListModel data;

    public NoticeViewHolderItem(NoticeListModel data) {
        this.data = data;
    }

    /**
     * A null notice gives id 0 instead of a hashCode call.
     */
    public int getId() {
        return null == data ? 0 : data.hashCode();
    }

    @Override
    public NoticeListModel getDataModel() {
        return data;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_NOTICE;
    }
}
