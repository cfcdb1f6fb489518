/*
 * Marks a divider row: view type 2, a null data model and id 0, so dividers can be told apart only
 * by their position in the list.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 推荐商品分割线
 */
public class UserPageSubDividerViewHolderItem implements ItemModel {


    public UserPageSubDividerViewHolderItem() {

    }

    @Override
    public List<CategoryItemVO> getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }
}
