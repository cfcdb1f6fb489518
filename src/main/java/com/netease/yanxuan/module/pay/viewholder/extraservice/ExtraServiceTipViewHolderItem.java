/*
 * Holds the whole service info model (ItemServiceInfoVO or SkuServiceInfoVO, as ExtraServiceView
 * passes it) for the tip row. It reports the tip view type, so ExtraServiceView's holder map
 * creates ExtraServiceTipViewHolder for it.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.ItemModel;

import com.netease.libs.neimodel.BaseModel;

public class ExtraServiceTipViewHolderItem implements ItemModel<BaseModel> {
    private BaseModel model;

    public ExtraServiceTipViewHolderItem(BaseModel model) {
        this.model = model;
    }

    @Override
    public BaseModel getDataModel() {
        return model;
    }

    /**
     * Derived from the model's hashCode, or 0 when there is no model.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return ExtraServiceView.ITEM_EXTRA_SERVICE_TIP;
    }
}
