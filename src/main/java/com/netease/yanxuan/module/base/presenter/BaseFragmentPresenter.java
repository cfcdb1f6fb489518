/*
 * A base presenter that mirrors fragment lifecycle callbacks. It forwards start, stop, create,
 * destroy, pause and resume to BasePresenter and leaves the other callbacks as empty hooks for
 * subclasses. It registers itself on the default EventBus when the fragment's view is created and
 * unregisters in onDestroy, so subscriber methods such as the placeholder event handler receive
 * events only in between.
 */
package com.netease.yanxuan.module.base.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.talnolor.eventbus.FragmentPlaceHolderEvent;
import com.netease.yanxuan.module.base.activity.BaseFragment;

import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

public abstract class BaseFragmentPresenter<T extends BaseFragment> extends BasePresenter<T> {

    public BaseFragmentPresenter(T fragment) {
        super(fragment);
    }

    public void onPageStatistics() {
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The isRegistered check keeps a recreated view from registering the same presenter a second
     * time.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public void onCreateView() {

    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        // The check is needed because onViewCreated may never have run, in which case the
        // presenter was never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onDestroyView() {
    }

    public void onHiddenChanged(boolean hidden) {

    }

    public void onPause() {
        super.onPause();
    }

    public void onResume(){
        super.onResume();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    public Context getContext() {
        return target.getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FragmentPlaceHolderEvent event) {

    }

}
