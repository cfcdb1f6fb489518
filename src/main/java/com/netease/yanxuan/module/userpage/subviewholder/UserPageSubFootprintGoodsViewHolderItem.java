/*
 * Wraps a CategoryItemVOWrapper as a goods row of view type 5. getId is the wrapper's hashCode, so
 * equal hash codes give equal ids, and a null wrapper makes getId throw.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.userpage.personal.model.CategoryItemVOWrapper;

/**
 * 收藏和足迹商品的ViewHolderItem
 */
public class UserPageSubFootprintGoodsViewHolderItem implements ItemModel<CategoryItemVOWrapper> {

    private CategoryItemVOWrapper mVO;

    public UserPageSubFootprintGoodsViewHolderItem(CategoryItemVOWrapper VO) {
        this.mVO = VO;
    }

    @Override
    public CategoryItemVOWrapper getDataModel() {
        return mVO;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public int getId() {
        return mVO.hashCode();
    }
}
