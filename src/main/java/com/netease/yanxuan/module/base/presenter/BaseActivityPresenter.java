package com.netease.yanxuan.module.base.presenter;

import com.netease.yanxuan.module.base.activity.BaseActivity;

/**
 * Base of the presenters of activities: target is the BaseActivity that creates this presenter in
 * initPresenter and forwards its lifecycle to it.
 *
 * @param <T> the activity
 */
public class BaseActivityPresenter<T extends BaseActivity> extends BasePresenter<T> {

    public BaseActivityPresenter(T activity) {
        super(activity);
    }
}
