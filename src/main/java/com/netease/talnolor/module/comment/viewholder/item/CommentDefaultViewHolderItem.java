/*
 * Wraps a description string as a list item of view type 7, handing the same string back as its
 * data model.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import android.text.TextUtils;

import common.adapter.ItemModel;

public class CommentDefaultViewHolderItem implements ItemModel<String> {

    public String desc;

    public CommentDefaultViewHolderItem(String desc) {
        this.desc = desc;
    }

    public int getId() {
        // A null or empty description gives id 0; otherwise equal text gives equal ids, e.g. "a"
        // gives 97.
        return TextUtils.isEmpty(desc) ? 0 : desc.hashCode();
    }

    @Override
    public String getDataModel() {
        return desc;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
