/*
 * Wraps an image URL string as a list item of view type 3.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import common.adapter.ItemModel;

public class CommentImageViewHoldItem implements ItemModel<String> {

    public String mUrl;

    public CommentImageViewHoldItem(String url) {
        this.mUrl = url;
    }

    public int getId() {
        // The URL must be non-null here or a NullPointerException is thrown; equal URLs give equal
        // ids.
        return mUrl.hashCode();
    }

    @Override
    public String getDataModel() {
        return mUrl;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
