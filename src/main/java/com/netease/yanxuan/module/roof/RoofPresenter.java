/*
 * Ties a RoofActivity view to the base activity presenter through its constructor, adding no
 * behavior.
 */
package com.netease.yanxuan.module.roof;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

public class RoofPresenter extends BaseActivityPresenter<RoofActivity> {
    public RoofPresenter(RoofActivity view) {
        super(view);
    }
}
