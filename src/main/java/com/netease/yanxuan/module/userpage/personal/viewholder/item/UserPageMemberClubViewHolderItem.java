/*
 * Holds a MemberClubVO as an ItemModel of view type 21; the object is kept by reference and
 * returned unchanged from getDataModel.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.related.MemberClubVO;

import common.adapter.ItemModel;

public class UserPageMemberClubViewHolderItem implements ItemModel<MemberClubVO> {

    public MemberClubVO mVO;

    public UserPageMemberClubViewHolderItem(MemberClubVO vo) {
        mVO = vo;
    }

    @Override
    public int getViewType() {
        return 21;
    }

    public int getId() {
        // A null VO makes this throw NullPointerException.
        return mVO.hashCode();
    }

    @Override
    public MemberClubVO getDataModel() {
        return mVO;
    }
}
