/*
 * List item wrapping one photo data model for the adapter; it reports view type 1, which keeps it
 * apart from the empty item's type 0, and uses its identity hash as its id.
 */
package com.netease.yanxuan.module.image.camera.multi.viewholder.item;

import com.netease.yanxuan.module.image.camera.multi.viewholder.PhotoViewHolder;

import common.adapter.ItemModel;

/**
 * 照片item
 */
public class PhotoViewHolderItem implements ItemModel<PhotoViewHolder.DataModel> {

    /**
     * Stored exactly as passed to the constructor; a null model is kept as null.
     */
    public PhotoViewHolder.DataModel mModel;

    public PhotoViewHolderItem(final PhotoViewHolder.DataModel model) {
        mModel = model;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public PhotoViewHolder.DataModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
