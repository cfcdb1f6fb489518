/*
 * Wraps fund info as the middle card row with view type 21. The fund row item holds the same model
 * type and differs only in the view type it reports.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.related.MyFundInfoVO;

/**
 * 描述:当item的类型是中间card的ViewHolder的模型类
 */

public class UserPageCardViewHolderItem implements ItemModel<MyFundInfoVO> {

    private MyFundInfoVO mVO;

    public UserPageCardViewHolderItem(MyFundInfoVO vo) {
        mVO = vo;
    }

    @Override
    public MyFundInfoVO getDataModel() {
        return mVO;
    }

    @Override
    public int getViewType() {
        return 21;
    }

    /**
     * If the constructor was given null, this throws NullPointerException.
     */
    public int getId() {
        return mVO.hashCode();
    }
}
