/*
 * Wraps a MemberClubVO as a list item with that object as its data and a constant view type of 21.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.related.MemberClubVO;

public class UserPageMemberClubViewHolderItem implements ItemModel<MemberClubVO> {

    private MemberClubVO mVO;

    public UserPageMemberClubViewHolderItem(MemberClubVO vo) {
        this.mVO = vo;
    }

    /**
     * Computed from the wrapped object's hashCode, so a null vo given to the constructor makes it
     * throw.
     */
    public int getId() {
        return mVO.hashCode();
    }

    @Override
    public MemberClubVO getDataModel() {
        return mVO;
    }

    @Override
    public int getViewType() {
        return 21;
    }


}
