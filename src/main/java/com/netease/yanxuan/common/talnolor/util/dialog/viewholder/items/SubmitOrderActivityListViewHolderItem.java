/*
 * Wraps one ActivityDescVO as an item model of view type 3. It is returned as the data model, and
 * its hash code is used as the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.ActivityDescVO;

import common.adapter.ItemModel;

public class SubmitOrderActivityListViewHolderItem implements ItemModel<ActivityDescVO> {

    public ActivityDescVO mActivityDescVO;

    public SubmitOrderActivityListViewHolderItem(ActivityDescVO activityDescVO) {
        this.mActivityDescVO = activityDescVO;
    }

    /**
     * Throws NullPointerException if the item was built with null; there is no fallback id.
     */
    public int getId() {
        return mActivityDescVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public ActivityDescVO getDataModel() {
        return mActivityDescVO;
    }


}
