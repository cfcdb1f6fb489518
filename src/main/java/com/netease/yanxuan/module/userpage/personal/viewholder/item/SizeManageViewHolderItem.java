/*
 * Pairs a RoleSizeVO with a fixed view type of 10 as an ItemModel, and returns the stored object
 * unchanged as its data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.userdetail.RoleSizeVO;

import common.adapter.ItemModel;

public class SizeManageViewHolderItem implements ItemModel<RoleSizeVO> {

    public RoleSizeVO mRoleSizeVO;

    public SizeManageViewHolderItem(RoleSizeVO vo) {
        mRoleSizeVO = vo;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    public int getId() {
        // The id follows the VO's hashCode, so a null VO makes this throw NullPointerException.
        return mRoleSizeVO.hashCode();
    }

    @Override
    public RoleSizeVO getDataModel() {
        return mRoleSizeVO;
    }
}
