/*
 * A placeholder list item model that reports view type 2 and id 0 and carries no photo data model.
 */
package com.netease.yanxuan.module.image.pick.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;

public class CameraViewHolderItem implements ItemModel<PhotoInfoWrapper> {
    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }

    @Override
    public PhotoInfoWrapper getDataModel() {
        return null;
    }
}
