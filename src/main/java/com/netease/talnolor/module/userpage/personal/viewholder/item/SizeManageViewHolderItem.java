/*
 * Wraps one role size record as a list item that reports view type 10 and takes its id from the
 * record's hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;

/**
 * 描述:会员尺码推荐的Item实体类
 */

public class SizeManageViewHolderItem implements ItemModel<RoleSizeVO> {
    public RoleSizeVO mRoleSizeVO;

    public SizeManageViewHolderItem(RoleSizeVO roleSizeVO) {
        mRoleSizeVO = roleSizeVO;
    }

    @Override
    public RoleSizeVO getDataModel() {
        return mRoleSizeVO;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    /**
     * If the constructor was given null, this throws NullPointerException, because the hash code
     * is read from the record directly.
     */
    public int getId() {
        return mRoleSizeVO.hashCode();
    }
}
