/*
 * Wraps one DeliveryVO as a company-header row: getViewType supplies the layout code and
 * getDataModel returns the same DeliveryVO to the code that binds the row.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.DeliveryVO;

public class OrderFormTrackCompanyItem implements ItemModel<DeliveryVO> {

    private DeliveryVO mModel;

    public OrderFormTrackCompanyItem(DeliveryVO model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_ORDER_FORM_COMPANY_HEADER;
    }

    public int getId() {
        // A null model gives id 0. Otherwise the id is the model's hashCode, so two items wrapping
        // equal DeliveryVO objects report the same id.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public DeliveryVO getDataModel() {
        return mModel;
    }
}
