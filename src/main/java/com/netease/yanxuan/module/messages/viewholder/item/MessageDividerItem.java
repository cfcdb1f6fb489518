/*
 * A data-less spacer item of view type 2. Each instance creates its own Object, so its id is that
 * object's hash.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

public class MessageDividerItem implements ItemModel {
    private Object model = new Object();

    @Override
    public Object getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return model.hashCode();
    }
}
