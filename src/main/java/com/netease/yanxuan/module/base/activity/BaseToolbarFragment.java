/*
 * Abstract fragment base that finds a toolbar and a content FrameLayout in rootView after
 * BaseFragment's view creation. The layout in use needs toolbar and content_view ids. If
 * content_view is not a FrameLayout, the cast throws.
 */
package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

public abstract class BaseToolbarFragment<T extends BaseFragmentPresenter> extends BaseFragment<T> {

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Both lookups search rootView as it stands after super.onCreateView returns.
        initToolbar();
        initContentView();
        return rootView;
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
    }

    /**
     * 初始化内容区域
     */
    private void initContentView() {
        // Overwrites the inherited contentView field with the view found in rootView.
        contentView = (FrameLayout) rootView.findViewById(R.id.content_view);
    }
}
