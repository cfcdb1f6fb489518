package com.netease.yanxuan.module.base.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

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

    /**
     * The view the float button goes in: the root view.
     */
    public ViewGroup container;

    @Override
    public void createRootView(LayoutInflater inflater) {
        super.createRootView(inflater);
        container = rootView;
        addFloatButton();
    }

    /**
     * Puts the float button in container; pages with a button of their own override this.
     */
    public void addFloatButton() {
        floatButton = new FloatButton(rootView.getContext());
        // Added last, so the button is drawn above the content.
        container.addView(floatButton);
    }

    /**
     * Called when the page is shown or hidden inside its parent page; pages that react override it.
     */
    public void onVisibilityChanged(boolean isVisible) {
    }

    public void showFloatButton(boolean visible) {
        if (floatButton != null) {
            floatButton.setVisibleAnimated(visible);
        }
    }
}
