/*
 * Title row for the recommendation section that carries no data: getDataModel narrows its return
 * type to String but always returns null, the view type is 11 and the id is 0.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

/**
 * 描述:专为你挑标题部分
 */

public class UserPageRecHeaderItem implements ItemModel {
    @Override
    public String getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    public int getId() {
        return 0;
    }
}
