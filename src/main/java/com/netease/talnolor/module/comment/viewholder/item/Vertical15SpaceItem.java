package com.netease.talnolor.module.comment.viewholder.item;

import base.ui.recycler.adapter.AdapterItem;

public class Vertical15SpaceItem implements AdapterItem {

    public int getId() {
        // Identity hash, so each new instance usually gets a different id.
        return this.hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 16;
    }
}
