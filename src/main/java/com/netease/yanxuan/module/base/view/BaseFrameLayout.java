/*
 * Holds a presenter for a frame layout and forwards view lifecycle callbacks to it. The superclass
 * constructor calls createPresenter before any subclass constructor body or field initializer
 * runs, so subclasses must set presenter there without relying on their own fields. Each forwarded
 * callback first runs the framework's own handling and is skipped when presenter is null.
 */
package com.netease.yanxuan.module.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.base.presenter.BaseFrameLayoutPresenter;

public abstract class BaseFrameLayout<T extends BaseFrameLayoutPresenter> extends FrameLayout {
    public T presenter;

    public BaseFrameLayout(Context context) {
        // Delegates with null attributes, so both constructors end in the one that creates the
        // presenter.
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPresenter();
    }

    /**
     * Subclasses assign presenter here.
     */
    public abstract void createPresenter();

    public T getPresenter() {
        return presenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.nextTaskId();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.addUserAgentHeader();
        }
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if(presenter!=null){
            presenter.isCacheable();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (presenter != null) {
            presenter.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
