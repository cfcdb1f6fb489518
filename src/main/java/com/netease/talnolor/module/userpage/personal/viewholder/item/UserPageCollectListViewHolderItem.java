/*
 * Wraps a UserPageCollectRandomVO as a list item whose data is that object and whose view type is
 * always 16.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.userdetail.UserPageCollectRandomVO;

public class UserPageCollectListViewHolderItem implements ItemModel<UserPageCollectRandomVO> {

    private UserPageCollectRandomVO mRandomVO;
    public UserPageCollectListViewHolderItem(UserPageCollectRandomVO vo){
        mRandomVO = vo;
    }

    /**
     * Follows the wrapped object's hashCode, so the same vo always yields the same id; a null vo
     * makes this throw.
     */
    public int getId() {
        return mRandomVO.hashCode();
    }

    @Override
    public UserPageCollectRandomVO getDataModel() {
        return mRandomVO;
    }

    @Override
    public int getViewType() {
        return 16;
    }
}
