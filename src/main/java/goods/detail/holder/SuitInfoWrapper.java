/*
 * Shows a suit section filled from the detail model's suitList and hides it when the list is
 * empty. bind skips all work when there is no detail model, leaving the view as it was; otherwise
 * bindSuit passes the list and the goods id to the GoodsSuitView.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.GoodsSuitView;

import util.collection.CollectionUtils2;

/**
 * 套装等详情布局
 */

public class SuitInfoWrapper extends BaseHolder<View> {

    public SuitInfoWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        GoodsDetailModel detailModel = model.getDetailModel();
        if (detailModel == null) {
            return;
        }
        bindSuit(detailModel);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }

    public final void bindSuit(GoodsDetailModel detailModel) {
        if (CollectionUtils2.isCollectionEmpty(detailModel.suitList)) {
            findChildView(R.id.view_good_detail_suit).setVisibility(View.GONE);
        } else {
            // The later lookup is cast, so the view with this id must be a GoodsSuitView.
            findChildView(R.id.view_good_detail_suit).setVisibility(View.VISIBLE);
            ((GoodsSuitView)findChildView(R.id.view_good_detail_suit)).bindData(detailModel.suitList, detailModel.id);
        }
    }
}
