package com.netease.yanxuan.module.base.presenter;

import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.talnolor.eventbus.FragmentPlaceHolderEvent;
import com.netease.yanxuan.module.base.activity.BaseActivity;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * Base of the presenters of activities: target is the BaseActivity that creates this presenter in
 * initPresenter and forwards its lifecycle to it. Like the fragments' presenters, it hears the
 * event bus from onCreate to onDestroy.
 *
 * @param <T> the activity
 */
public class BaseActivityPresenter<T extends BaseActivity> extends BasePresenter<T> {

    public BaseActivityPresenter(T activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Empty, so that a presenter without events of its own can register too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FragmentPlaceHolderEvent event) {

    }
}
