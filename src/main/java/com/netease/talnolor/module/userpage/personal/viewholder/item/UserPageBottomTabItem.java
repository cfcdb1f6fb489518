/*
 * Wraps the bottom tab data wrapper as a list item with view type 20.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;

/**
 * 描述:个人页底部tab栏对应的ItemViewModel
 */

public class UserPageBottomTabItem implements ItemModel<UserPageTabDataFlagWrapper> {
    private UserPageTabDataFlagWrapper mModel;

    public UserPageBottomTabItem(UserPageTabDataFlagWrapper model) {
        mModel = model;
    }

    @Override
    public UserPageTabDataFlagWrapper getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    /**
     * Returns 0 whatever the wrapped model is, so every instance reports the same id. The model is
     * never read here, so this works even when the model is null.
     */
    public int getId() {
        return 0;
    }
}
