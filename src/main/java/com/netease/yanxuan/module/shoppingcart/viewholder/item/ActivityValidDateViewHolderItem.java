/*
 * List item for view type 19 that wraps a PromotionTipInfoVO; its id is the model's hashCode, or 0
 * when the model is null.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.shoppingcart.PromotionTipInfoVO;

import common.adapter.ItemModel;

public class ActivityValidDateViewHolderItem implements ItemModel<PromotionTipInfoVO> {

    private PromotionTipInfoVO model;

    public ActivityValidDateViewHolderItem(PromotionTipInfoVO model) {
        this.model = model;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public PromotionTipInfoVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 19;
    }
}
