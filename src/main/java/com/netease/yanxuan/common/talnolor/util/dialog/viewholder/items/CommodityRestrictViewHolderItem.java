/*
 * Wraps one ItemServiceWarnContentVO as an item model of view type 4. The same object serves as
 * the data model and, through its hash code, as the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnContentVO;

import common.adapter.ItemModel;

public class CommodityRestrictViewHolderItem implements ItemModel<ItemServiceWarnContentVO> {

    public ItemServiceWarnContentVO mDataModel;

    public CommodityRestrictViewHolderItem(ItemServiceWarnContentVO dataModel) {
        this.mDataModel = dataModel;
    }

    @Override
    public ItemServiceWarnContentVO getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    /**
     * A null data model makes this throw NullPointerException; unlike some sibling items, there is
     * no fallback to 0.
     */
    public int getId() {
        return mDataModel.hashCode();
    }

}
