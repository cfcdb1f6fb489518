/*
 * A data-less list item for the bottom reminder row, with view type 2.
 */
package com.netease.yanxuan.module.refund.entrance.viewholder;

import common.adapter.ItemModel;

public class AfterSaleEntranceBottomItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }
}
