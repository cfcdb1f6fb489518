/*
 * Passes the goods-level installment list to LayawayLayout when the module renders; update does
 * nothing, so selecting a SKU does not refresh it.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.LayawayLayout;

/**
 * 分期支付信息
 */
class LayawayInfoWrapper extends BaseGooDetailModuleViewWrapper<View> {

    public GoodsDetailModel detailModel;

    public LayawayInfoWrapper(View convertView) {
        super(convertView);
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        detailModel = model.getDetailModel();
        LayawayLayout layawayLayout = (LayawayLayout) findView(R.id.layout_layaway);
        // The list is handed over as the detail model holds it, with no null or empty check at
        // this level.
        layawayLayout.setData(detailModel.layawayList);
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {

    }
}
