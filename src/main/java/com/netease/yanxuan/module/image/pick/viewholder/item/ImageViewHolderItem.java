/*
 * Wraps one PhotoInfoWrapper as an ItemModel whose data model is that wrapper and whose view type
 * is always ITEM_TYPE_IMAGE.
 */
package com.netease.yanxuan.module.image.pick.viewholder.item;

import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;

import common.adapter.ItemModel;

/**
 * 图片和视频选择列表的item
 */
public class ImageViewHolderItem implements ItemModel<PhotoInfoWrapper> {

    public PhotoInfoWrapper photoInfoWrapper;

    public ImageViewHolderItem(PhotoInfoWrapper photoInfoWrapper) {
        this.photoInfoWrapper = photoInfoWrapper;
    }

    public int getId() {
        // The id is the wrapper's hashCode, so a null wrapper throws a NullPointerException here,
        // and wrappers with equal hashes share an id.
        return photoInfoWrapper.hashCode();
    }

    @Override
    public PhotoInfoWrapper getDataModel() {
        return photoInfoWrapper;
    }

    @Override
    public int getViewType() {
        return ImageItemType.ITEM_TYPE_IMAGE;
    }
}
