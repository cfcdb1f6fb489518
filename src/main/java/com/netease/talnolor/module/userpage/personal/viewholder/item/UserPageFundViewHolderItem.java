/*
 * Wraps fund info as the middle fund row with view type 13. The card item wraps the same model
 * type but reports 21.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.related.MyFundInfoVO;

/**
 * 描述:当item的类型是中间Fund的ViewHolder的模型类
 */

public class UserPageFundViewHolderItem implements ItemModel<MyFundInfoVO> {

    private MyFundInfoVO mVO;

    public UserPageFundViewHolderItem(MyFundInfoVO vo) {
        mVO = vo;
    }

    @Override
    public MyFundInfoVO getDataModel() {
        return mVO;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    /**
     * The id depends on the info object's hashCode, so a null model passed in throws here.
     */
    public int getId() {
        return mVO.hashCode();
    }
}
