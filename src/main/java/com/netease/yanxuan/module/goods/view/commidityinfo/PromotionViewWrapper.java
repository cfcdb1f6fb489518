/*
 * Fills the purchase-types view by handing it the data model together with the promotion view, so
 * both are bound in one call. It binds on the first render and again for action type 2, and
 * ignores every other action.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.annotation.SuppressLint;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.talnolor.module.goods.view.commidityinfo.PromotionView;

public final class PromotionViewWrapper extends BaseGooDetailModuleViewWrapper<View> {

    public final PurchaseTypesView purchaseTypesView;
    public final PromotionView promotionView;

    public PromotionViewWrapper(View base) {
        super(base);
        purchaseTypesView = (PurchaseTypesView) base.findViewById(R.id.purchase_types);
        promotionView = (PromotionView) base.findViewById(R.id.promotion);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void renderUi(DataModel model) {
        purchaseTypesView.bind(model, promotionView);
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
        // Only action type 2 rebinds; after other actions the views keep their last state.
        if (action.type == 2) {
            purchaseTypesView.bind(model, promotionView);
        }
    }
}
