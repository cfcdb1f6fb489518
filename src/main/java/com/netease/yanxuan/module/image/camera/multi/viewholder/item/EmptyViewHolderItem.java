package com.netease.yanxuan.module.image.camera.multi.viewholder.item;

import app.picker.adapter.AdapterItem;

public class EmptyViewHolderItem implements AdapterItem {


    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        // View type 0 marks this placeholder item; photo items report 1.
        return 0;
    }
}
