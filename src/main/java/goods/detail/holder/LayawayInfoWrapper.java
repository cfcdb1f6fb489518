/*
 * Passes the detail model's layawayList to the LayawayLayout child on each bind and keeps the
 * model in detailModel; onAction does nothing.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.LayawayLayout;

/**
 * 分期详情布局
 */
public class LayawayInfoWrapper extends BaseHolder<View> {
    public GoodsDetailModel detailModel;

    public LayawayInfoWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        detailModel = model.getDetailModel();
        ((LayawayLayout) findChildView(R.id.layout_layaway)).setData(detailModel.layawayList);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }
}
