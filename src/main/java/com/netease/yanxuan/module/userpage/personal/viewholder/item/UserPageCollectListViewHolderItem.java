/*
 * Holds a UserPageCollectRandomVO as an ItemModel of view type 16, and returns the stored
 * reference as its data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.userdetail.UserPageCollectRandomVO;

import common.adapter.ItemModel;

public class UserPageCollectListViewHolderItem implements ItemModel<UserPageCollectRandomVO> {

    public UserPageCollectRandomVO mRandomVO;

    public UserPageCollectListViewHolderItem(UserPageCollectRandomVO vo) {
        mRandomVO = vo;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    public int getId() {
        // Two items whose VOs have equal hash codes share an id, and a null VO makes this throw
        // NullPointerException.
        return mRandomVO.hashCode();
    }

    @Override
    public UserPageCollectRandomVO getDataModel() {
        return mRandomVO;
    }
}
