/*
 * Passes the detail model's bonusBanner and the item id to the BonusBarLayout on each render and
 * skips this when the detail model is null; updates are ignored.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.BonusBarLayout;

/**
 * 奖励横幅展示区（lv_bonus）
 */
public class BonusBannerWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public BonusBarLayout bonusBar;

    public BonusBannerWrapper(View view) {
        super(view);
        bonusBar = view.findViewById(R.id.lv_bonus);
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        if (dataModel.getDetailModel() != null) {
            bonusBar.setBanner(dataModel.getDetailModel().bonusBanner, dataModel.getItemId());
        }
    }
}
