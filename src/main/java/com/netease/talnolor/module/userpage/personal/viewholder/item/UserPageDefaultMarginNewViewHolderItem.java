/*
 * Spacer item that carries no data: the data model is always null, the view type is 26 and the id
 * is always 0.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

/**
 * 描述:个人主页默认间距
 */

public class UserPageDefaultMarginNewViewHolderItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 26;
    }

    public int getId() {
        return 0;
    }
}
