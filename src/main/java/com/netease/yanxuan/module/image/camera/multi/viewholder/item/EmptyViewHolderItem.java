/*
 * Placeholder list item with no data model; it reports view type 0 and uses its identity hash as
 * its id.
 */
package com.netease.yanxuan.module.image.camera.multi.viewholder.item;

import common.adapter.ItemModel;

public class EmptyViewHolderItem implements ItemModel {


    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
