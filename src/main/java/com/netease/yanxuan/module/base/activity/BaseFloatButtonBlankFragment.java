package com.netease.yanxuan.module.base.activity;

import android.view.LayoutInflater;

import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

/**
 * Blank fragment with a float button (back to top) above its content; the presenter shows it once
 * the list has scrolled past a screen.
 *
 * @param <T> BaseFragmentPresenter
 */
public abstract class BaseFloatButtonBlankFragment<T extends BaseFragmentPresenter> extends BaseBlankFragment<T> {

    public FloatButton floatButton;

    @Override
    public void createRootView(LayoutInflater inflater) {
        super.createRootView(inflater);
        floatButton = new FloatButton(rootView.getContext());
        // Added last, so the button is drawn above the content.
        rootView.addView(floatButton);
    }

    public void showFloatButton(boolean visible) {
        if (floatButton != null) {
            floatButton.setVisibleAnimated(visible);
        }
    }
}
