/*
 * Wraps a photo view holder's data model as a list item of view type 1 and hands the same model
 * back from getDataModel.
 */
package com.netease.talnolor.module.image.camera.multi.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.module.image.camera.multi.viewholder.PhotoViewHolder;

public class PhotoViewHolderItem implements ItemModel<PhotoViewHolder.DataModel> {
    private PhotoViewHolder.DataModel mModel;

    public PhotoViewHolderItem(PhotoViewHolder.DataModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public PhotoViewHolder.DataModel getDataModel() {
        return mModel;
    }

    /**
     * Object's identity hash code serves as the id, so two items wrapping one model usually get
     * different ids.
     */
    public int getId() {
        return hashCode();
    }
}
