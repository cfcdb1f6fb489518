/*
 * Wraps one SpmcMoneySaveVO as the save-money calculation row and returns it from getDataModel for
 * binding.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.SpmcMoneySaveVO;

public class ProSaveMoneyCalcItem implements ItemModel<SpmcMoneySaveVO> {

    private SpmcMoneySaveVO model;

    public ProSaveMoneyCalcItem(SpmcMoneySaveVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_PRO_SAVE_MONEY_CALC;
    }

    public int getId() {
        // A null model gives id 0. Otherwise the id is the model's hashCode, so two items wrapping
        // equal SpmcMoneySaveVO objects report the same id.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public SpmcMoneySaveVO getDataModel() {
        return model;
    }
}
