/*
 * Marks where the load-more footer goes in the user page list. It carries no data and always
 * reports view type 5 and id 0.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;

/**
 * 推荐商品加载更多
 */
public class UserPageRecLoadMoreViewHolderItem implements ItemModel {


    public UserPageRecLoadMoreViewHolderItem() {

    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public int getId() {
        return 0;
    }
}
