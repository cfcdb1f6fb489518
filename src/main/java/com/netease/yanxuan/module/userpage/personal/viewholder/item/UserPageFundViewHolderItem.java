/*
 * Holds a MyFundInfoVO as an ItemModel of view type 13; the object is kept by reference and
 * returned unchanged from getDataModel.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.related.MyFundInfoVO;

import common.adapter.ItemModel;

public class UserPageFundViewHolderItem implements ItemModel<MyFundInfoVO> {

    public MyFundInfoVO mVO;

    public UserPageFundViewHolderItem(MyFundInfoVO vo) {
        mVO = vo;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    public int getId() {
        // This throws if the item was constructed with null.
        return mVO.hashCode();
    }

    @Override
    public MyFundInfoVO getDataModel() {
        return mVO;
    }
}
