/*
 * Group-buy list fragment that inflates activity_my_order_forms2 on its first onCreateView and
 * reuses that same root view afterwards; initContent does nothing, so no content setup follows the
 * layout.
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
 * 拼团-我的拼团列表
 */
public class FragmentGroupBuy extends BaseBlankFragment {
    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only a null rootView triggers the base view creation and layout inflation.
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.activity_my_order_forms2);
            initContent(this.rootView);
        } else {
            // Android would reject re-adding a view that still has a parent, so it is removed from
            // the old one first.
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
