/*
 * A presenter for a BaseActivity that adds nothing to BaseActivityPresenter beyond passing the
 * activity to it.
 */
package com.netease.yanxuan.module.base.presenter;

import com.netease.yanxuan.module.base.activity.BaseActivity;

public class EmptyActivityPresenter extends BaseActivityPresenter {

    public EmptyActivityPresenter(BaseActivity activity) {
        super(activity);
    }

}
