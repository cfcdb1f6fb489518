/*
 * Hands the detail model's bonus banner and the item id to a BonusBarLayout each time a model
 * carrying a detail model is bound. onAction ignores every action, so the bar changes only through
 * bind.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.BonusBarLayout;

public class BonusHolder extends BaseHolder<View> {

    public BonusBarLayout bonusLayout;

    public BonusHolder(View itemView) {
        super(itemView);

        bonusLayout = (BonusBarLayout) itemView.findViewById(R.id.lv_bonus);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        // When the detail model is null the layout is not touched and keeps whatever it showed
        // before.
        if (model.getDetailModel() != null) {
            bonusLayout.setBanner(model.getDetailModel().bonusBanner, model.getItemId());
        }
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }
}
