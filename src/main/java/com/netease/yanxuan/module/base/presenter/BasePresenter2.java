package com.netease.yanxuan.module.base.presenter;

import android.view.View;

import app.base.presenter.BaseFrameLayoutPresenter;

/**
 * The presenter of a custom view: the view it serves is both target and view, and the view's
 * window steps reach it as onAttach, onDetach and onDestroy.
 */
public class BasePresenter2<T extends View> extends BaseFrameLayoutPresenter<T> {
    public T view;

    public BasePresenter2(T view) {
        super(view);
        this.view = view;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void registerEventBus() {
    }

    @Override
    public void nextTaskId() {
        onAttach();
    }

    @Override
    public void addUserAgentHeader() {
        onDetach();
    }

    @Override
    public void addDeviceHeaders() {
        onDestroy();
    }
}
