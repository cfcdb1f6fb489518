/*
 * Wraps the root FrameLayout of the view_goods_share_pop layout so callers get a typed handle to
 * it. Either inflate overload reads the layout and passes its root to bind, which checks for null
 * and casts it; getRoot returns that same FrameLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewGoodsSharePopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewGoodsSharePopBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewGoodsSharePopBinding bind(@NonNull View rootView) {
        // Rejects null even though the parameter is marked non-null, naming the argument in the
        // exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewGoodsSharePopBinding((FrameLayout) rootView);
    }

    @NonNull
    public static ViewGoodsSharePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsSharePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching happens
        // next, and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_goods_share_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
