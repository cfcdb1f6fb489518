/*
 * Binds a layout whose root is a slider-capable view pager, so the binding needs no child lookup.
 * bind casts the root and stores it as both the root and the pager field. The two fields always
 * refer to the same ViewPagerForSlider, and getRoot returns it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

/**
 * 我的订单
 */
public final class ActivityMyOrderFormsBinding implements ViewBinding {
    @NonNull
    private final ViewPagerForSlider rootView;

    /**
     * Refers to the same object as rootView. It gives callers a named handle for the pager.
     */
    @NonNull
    public final ViewPagerForSlider vpMyOrderForm;

    private ActivityMyOrderFormsBinding(@NonNull ViewPagerForSlider rootView,
            @NonNull ViewPagerForSlider vpMyOrderForm) {
        this.rootView = rootView;
        this.vpMyOrderForm = vpMyOrderForm;
    }

    @Override
    @NonNull
    public ViewPagerForSlider getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderFormsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done manually after inflation, so bind always gets the pager itself. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_order_forms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderFormsBinding bind(@NonNull View rootView) {
        // Fails fast with a clear message when rootView is null, despite the NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here. No findViewById-style lookup is
        // made.
        ViewPagerForSlider vpSlider = (ViewPagerForSlider) rootView;

        return new ActivityMyOrderFormsBinding(vpSlider, vpSlider);
    }
}
