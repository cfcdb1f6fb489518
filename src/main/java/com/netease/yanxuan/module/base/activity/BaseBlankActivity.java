/*
 * Base for pages with the activity_blank layout: after BaseActivity's onCreate it sets that layout
 * and assigns rootView and contentView from the root_view and content_view ids, which the base's
 * blank, error, loading and entrance helpers rely on.
 */
package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.netease.yanxuan.R;

import com.netease.yanxuan.module.base.presenter.BasePresenter;
/**
 * 使用空白布局的activity基类
 *
 * @param <T> BasePresenter
 */

public abstract class BaseBlankActivity<T extends BasePresenter> extends BaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        initContentView();
    }

    /**
     * 初始化contentView
     */
    private void initContentView() {
        rootView = (ViewGroup) findViewById(R.id.root_view);
        contentView = (FrameLayout) findView(R.id.content_view);
    }

    @Override
    public void setRealContentView(@LayoutRes int layoutResID) {
        getLayoutInflater().inflate(layoutResID, contentView);
    }
}
