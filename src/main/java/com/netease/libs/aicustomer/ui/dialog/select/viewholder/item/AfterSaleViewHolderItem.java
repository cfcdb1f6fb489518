/*
 * Wraps an AfterSaleSelectorVO as a list item that carries the after-sale view type.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;

public class AfterSaleViewHolderItem implements ItemModel<AfterSaleSelectorVO> {
    private AfterSaleSelectorVO mDataModel;

    public AfterSaleViewHolderItem(AfterSaleSelectorVO model) {
        mDataModel = model;
    }

    @Override
    public AfterSaleSelectorVO getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_AFTER_SALE;
    }

    public int getId() {
        // A null model yields id 0. Otherwise the id is the model's hashCode, so two models with
        // equal hashes share an id.
        return mDataModel != null ? mDataModel.hashCode() : 0;
    }

}
