/*
 * Placeholder list item with view type 0 and no data model; its id is the object's identity hash
 * code.
 */
package com.netease.talnolor.module.image.camera.multi.viewholder.item;

import common.adapter.ItemModel;

/**
 * 空Item
 */
public class EmptyViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }
}
