/*
 * Adds a FloatButton as the last child of activity_blank's root_view once BaseBlankActivity's
 * onCreate has set the layout; showFloatButton needs onCreate to have run first.
 */
package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;

import com.netease.yanxuan.module.base.presenter.BasePresenter;
public abstract class BaseFloatButtonBlankActivity<T extends BasePresenter> extends BaseBlankActivity<T> {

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
        // This local rootView hides the field, which BaseBlankActivity already set to the same
        // view.
        FrameLayout rootView = findViewById(R.id.root_view);
        floatButton = new FloatButton(this);
        rootView.addView(floatButton);
    }

    public void showFloatButton(boolean visible) {
        floatButton.setVisibleAnimated(visible);
    }

}
