package com.netease.talnolor.module.userpage.personal.viewholder.item;

import com.netease.hearttouch.htrecycleview.ExposedAttrFilter;

public class UserPageDefaultMarginViewHolderItem implements ExposedAttrFilter {

    public int getId() {
        // Every instance reports id 0 and carries no data model.
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
