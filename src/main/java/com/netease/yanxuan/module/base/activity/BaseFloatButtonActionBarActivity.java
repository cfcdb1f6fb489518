/*
 * Adds a FloatButton to the layout's root_view after the superclass onCreate. showFloatButton may
 * be called only once onCreate has run, because before that floatButton is null. The layout set
 * during super.onCreate is expected to contain a FrameLayout with that id.
 */
package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;

import com.netease.yanxuan.module.base.presenter.BasePresenter;
public abstract class BaseFloatButtonActionBarActivity<T extends BasePresenter> extends BaseActionBarActivity<T> {

    public FloatButton floatButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    /**
     * 在根布局中添加悬浮按钮
     */
    private void initContentView() {
        FrameLayout rootView = findViewById(R.id.root_view);
        floatButton = new FloatButton(this);
        rootView.addView(floatButton);
    }

    public void showFloatButton(boolean visible) {
        floatButton.setVisibleAnimated(visible);
    }

}
