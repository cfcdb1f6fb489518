/*
 * Adds a float button over an action bar fragment's content once the parent has built the view,
 * and shows or hides it with an animation.
 */
package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

/**
 * Action bar fragment with a float button (back to top) above its content.
 *
 * @param <T> BaseFragmentPresenter
 */
public abstract class BaseFloatButtonActionBarFragment<T extends BaseFragmentPresenter> extends BaseActionBarFragment<T> {

    public FloatButton floatButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        floatButton = new FloatButton(inflater.getContext());
        // Added after super built the root, so it is drawn above the content; each onCreateView
        // call adds a new button.
        rootView.addView(floatButton);
        return view;
    }

    public void showFloatButton(boolean visible) {
        // Null until onCreateView has run, so earlier calls do nothing.
        if (floatButton != null) {
            floatButton.setVisibleAnimated(visible);
        }
    }
}
