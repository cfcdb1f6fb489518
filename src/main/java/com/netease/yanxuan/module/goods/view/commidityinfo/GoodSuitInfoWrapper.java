/*
 * Shows the goods' "more matching" suit list, hiding the suit view when the list is empty.
 * renderUi binds once from the detail model, and update ignores every action, so SKU changes leave
 * it unchanged.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.GoodsSuitView;

import util.collection.CollectionUtils2;

/**
 * 更多搭配
 */
class GoodSuitInfoWrapper extends BaseGooDetailModuleViewWrapper<View> {

    public GoodsDetailModel detailModel;

    public GoodSuitInfoWrapper(View convertView) {
        super(convertView);
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        detailModel = model.getDetailModel();
        bindSuit(model.getDetailModel());
    }


    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {

    }

    /**
     * The suit view is looked up on each call; bindData receives both the suit list and the goods
     * id, and an empty list only hides the view without clearing its earlier data.
     */
    public final void bindSuit(GoodsDetailModel detailModel) {
        if (CollectionUtils2.isEmpty(detailModel.suitList)) {
            findView(R.id.view_good_detail_suit).setVisibility(View.GONE);
        } else {
            findView(R.id.view_good_detail_suit).setVisibility(View.VISIBLE);
            ((GoodsSuitView) findView(R.id.view_good_detail_suit)).bindData(detailModel.suitList, detailModel.id);
        }
    }

}
