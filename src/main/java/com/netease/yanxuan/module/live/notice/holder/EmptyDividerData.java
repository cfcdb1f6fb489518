/*
 * Item with no data that reports view type 5, so the adapter picks its row from the type alone.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

public class EmptyDividerData implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
