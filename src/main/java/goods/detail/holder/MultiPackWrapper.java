/*
 * Hands the whole DataModel to a MultiPackGoodsBundleView on bind. On action type 2 it asks that
 * view to refresh its selection.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.MultiPackGoodsBundleView;

/**
 * 多件装布局
 */

public class MultiPackWrapper extends BaseHolder<View> {

    public MultiPackGoodsBundleView bundleView;

    public MultiPackWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        bundleView = (MultiPackGoodsBundleView) findChildView(R.id.lv_multi_pack);
        bundleView.bindData(model);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        // bundleView is assigned only in bind, so this relies on bind having run first.
        switch (action.type) {
            case 2: {
                bundleView.refreshSelection();
                break;
            }
        }
    }
}
