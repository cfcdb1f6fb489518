package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

/**
 * 使用空白布局的fragment基类: the root is the blank layout (root_view holding content_view), and
 * the page's own layout goes into contentView.
 *
 * @param <T> BaseFragmentPresenter
 */
public abstract class BaseBlankFragment<T extends BaseFragmentPresenter> extends BaseFragment<T> {

    /**
     * When true, the root built by the first onCreateView is handed back by the later ones (taken
     * off its old parent first) instead of a new one.
     */
    public boolean reuseContentView = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (reuseContentView && rootView != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void createRootView(LayoutInflater inflater) {
        rootView = (FrameLayout) inflater.inflate(R.layout.activity_blank, null, false);
        contentView = (FrameLayout) rootView.findViewById(R.id.content_view);
        inflateContentView(inflater);
    }

    /**
     * Runs each time the root is built, after contentView is set; subclasses put their content in.
     */
    public void inflateContentView(LayoutInflater inflater) {
    }

    public void inflateContentView(@LayoutRes int layoutResId) {
        setContentLayout(layoutResId);
    }

    /**
     * Subclasses load their data again here.
     */
    public void onReload() {
    }
}
