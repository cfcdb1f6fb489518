/*
 * Wraps one ActivityDescVO as an item of view type SUBMIT_ALERT_ACTIVITY_LIST and returns it as
 * its data model.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.ActivityDescVO;

public class SubmitOrderActivityListViewHolderItem implements ItemModel<ActivityDescVO> {
    private ActivityDescVO mActivityDescVO;
    public SubmitOrderActivityListViewHolderItem(ActivityDescVO activityDescVO) {
        mActivityDescVO = activityDescVO;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUBMIT_ALERT_ACTIVITY_LIST;
    }

    @Override
    public ActivityDescVO getDataModel() {
        return mActivityDescVO;
    }

    /**
     * The id is the activity's hash. There is no null branch, so the activity must be non-null.
     */
    public int getId() {
        return mActivityDescVO.hashCode();
    }
}
