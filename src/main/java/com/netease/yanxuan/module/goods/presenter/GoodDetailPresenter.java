/*
 * Ties a GoodsDetailActivity to the generic activity presenter base, passing the activity to its
 * constructor and adding no state or behavior.
 */
package com.netease.yanxuan.module.goods.presenter;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

public class GoodDetailPresenter extends BaseActivityPresenter<GoodsDetailActivity> {

    public GoodDetailPresenter(GoodsDetailActivity target) {
        super(target);
    }
}
