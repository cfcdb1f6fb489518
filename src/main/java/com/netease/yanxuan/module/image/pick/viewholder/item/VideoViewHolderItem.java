/*
 * Wraps one PhotoInfoWrapper as an ItemModel like the image item does, but its view type is always
 * ITEM_TYPE_VIDEO.
 */
package com.netease.yanxuan.module.image.pick.viewholder.item;

import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;

import common.adapter.ItemModel;

/**
 * 视频列表的item
 */
public class VideoViewHolderItem implements ItemModel<PhotoInfoWrapper> {

    public PhotoInfoWrapper photoInfoWrapper;

    public VideoViewHolderItem(PhotoInfoWrapper photoInfoWrapper) {
        this.photoInfoWrapper = photoInfoWrapper;
    }

    public int getId() {
        // The id comes from the wrapper's hashCode, so a null wrapper throws a
        // NullPointerException, and two wrappers with equal hash codes get the same id.
        return photoInfoWrapper.hashCode();
    }

    @Override
    public PhotoInfoWrapper getDataModel() {
        return photoInfoWrapper;
    }

    @Override
    public int getViewType() {
        return ImageItemType.ITEM_TYPE_VIDEO;
    }
}
