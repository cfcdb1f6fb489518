/*
 * A data-less empty-state item of view type 5. Each instance holds a fresh Object whose hash
 * serves as the id.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

public class MessageEmptyItem implements ItemModel {
    private Object model = new Object();

    @Override
    public Object getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public int getId() {
        return model.hashCode();
    }
}
