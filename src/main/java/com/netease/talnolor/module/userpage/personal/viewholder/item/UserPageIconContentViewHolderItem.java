/*
 * Icon content item that carries no data: the data model is null, the view type is 17 and every
 * instance shares the constant id 0.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

/**
 * 描述:图标内容的ItemModel
 */

public class UserPageIconContentViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public int getId() {
        return 0;
    }
}
