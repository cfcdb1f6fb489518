/*
 * Pairs an ItemServiceWarnContentVO with the COMMODITY_RESTRICT_TYPE view type so the warning
 * content can sit in a list of mixed item kinds. getDataModel returns the stored object unchanged.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnContentVO;

public class CommodityRestrictViewHolderItem implements ItemModel<ItemServiceWarnContentVO> {
    private ItemServiceWarnContentVO mDataModel;

    public CommodityRestrictViewHolderItem(ItemServiceWarnContentVO dataModel) {
        mDataModel = dataModel;
    }

    @Override
    public int getViewType() {
        return ViewItemType.COMMODITY_RESTRICT_TYPE;
    }

    @Override
    public ItemServiceWarnContentVO getDataModel() {
        return mDataModel;
    }

    /**
     * The id is the wrapped content's hashCode, taken with no null branch, so the content must be
     * non-null.
     */
    public int getId() {
        return mDataModel.hashCode();
    }
}
