/*
 * Blank fragment that inflates activity_my_order_forms3 once and keeps that root view for reuse;
 * initContent is an empty hook, so the layout is shown without further setup.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;

/**
 * "众筹"相关订单列表
 */
public class FragmentCrowd extends BaseBlankFragment {
    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the cached rootView.
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.activity_my_order_forms3);
            initContent(this.rootView);
        } else {
            // A view can have only one parent, so the cached view is detached before it is
            // returned to be added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(this.rootView);
            }
        }
        return rootView;
    }

    public final void initContent(FrameLayout content) {
    }
}
