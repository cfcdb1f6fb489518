/*
 * Inflates the view_category_l1_banner layout, whose root is a SimpleDraweeView, and wraps it so
 * that rootView and categoryBannerImg refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewCategoryL1BannerBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;

    /**
     * Same instance as rootView; there is no separate child view.
     */
    @NonNull
    public final SimpleDraweeView categoryBannerImg;

    private ViewCategoryL1BannerBinding(@NonNull SimpleDraweeView rootView,
            @NonNull SimpleDraweeView categoryBannerImg) {
        this.rootView = rootView;
        this.categoryBannerImg = categoryBannerImg;
    }

    @Override
    @NonNull
    public SimpleDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryL1BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryL1BannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the caller must pass a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.view_category_l1_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryL1BannerBinding bind(@NonNull View rootView) {
        // No child lookup happens here, so this explicit check is the only guard against a null
        // view; the cast below throws ClassCastException for any other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        SimpleDraweeView categoryBannerImg = (SimpleDraweeView) rootView;

        return new ViewCategoryL1BannerBinding((SimpleDraweeView) rootView, categoryBannerImg);
    }
}
