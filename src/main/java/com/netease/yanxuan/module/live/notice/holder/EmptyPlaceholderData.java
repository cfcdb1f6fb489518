/*
 * Item with no data that reports view type 4; getDataModel always returns null, so its holder must
 * not read the model.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

public class EmptyPlaceholderData implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
