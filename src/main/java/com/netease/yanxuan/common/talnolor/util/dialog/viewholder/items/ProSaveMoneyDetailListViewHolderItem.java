/*
 * Wraps one SpmcMoneySaveDetailVO as an item model of view type 16. Despite the field name
 * mActivityDescVO, the object it holds is this money-save detail, which serves as both the data
 * model and the source of the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderform.SpmcMoneySaveDetailVO;

import common.adapter.ItemModel;

public class ProSaveMoneyDetailListViewHolderItem implements ItemModel<SpmcMoneySaveDetailVO> {

    public SpmcMoneySaveDetailVO mActivityDescVO;

    public ProSaveMoneyDetailListViewHolderItem(SpmcMoneySaveDetailVO activityDescVO) {
        this.mActivityDescVO = activityDescVO;
    }

    /**
     * Throws NullPointerException if the item was built with null.
     */
    public int getId() {
        return mActivityDescVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 16;
    }

    @Override
    public SpmcMoneySaveDetailVO getDataModel() {
        return mActivityDescVO;
    }


}
