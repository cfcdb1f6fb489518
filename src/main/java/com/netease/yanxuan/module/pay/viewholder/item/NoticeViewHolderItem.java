/*
 * Wraps a NoticeListModel as a list entry of view type 7, the same value as
 * OCAViewItemType.ITEM_NOTICE.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.notice.NoticeListModel;

public class NoticeViewHolderItem implements ItemModel<NoticeListModel> {
    private NoticeListModel data;

    public NoticeViewHolderItem(NoticeListModel model) {
        this.data = model;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    /**
     * A null model yields id 0 instead of throwing; otherwise NoticeListModel.hashCode becomes the
     * id.
     */
    public int getId() {
        NoticeListModel noticeListModel = this.data;
        if (noticeListModel == null) {
            return 0;
        }
        return noticeListModel.hashCode();
    }

    @Override
    public NoticeListModel getDataModel() {
        return this.data;
    }
}
