package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.RecHotLayout;

/**
 * Binds the rec-hot layout from the data model's rec item detail, both on bind and on actions of
 * type 19.
 */
public class RecHotHolder extends BaseHolder<View> {

    public RecHotHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel dataModel) {
        bindRecHot(dataModel);
    }

    @Override
    public void onAction(@NonNull DataModel dataModel, DataModel.Action action) {
        switch (action.type) {
            case 19:
                bindRecHot(dataModel);
                break;
        }
    }

    public final void bindRecHot(@NonNull DataModel dataModel) {
        RecHotLayout view = findChildView(R.id.rec_hot_container);
        // With no rec item detail the layout is left as last bound.
        if (dataModel.getRecItemDetailVO() == null) {
            return;
        }
        view.bindData(dataModel.getRecItemDetailVO());
    }
}
