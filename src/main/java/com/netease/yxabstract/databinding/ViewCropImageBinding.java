/*
 * Wraps the view_crop_image layout, a RelativeLayout holding an ImageCropView and a FrameLayout
 * for the navigation bar, and gives typed access to both. The inflate overloads funnel into bind,
 * which resolves the crop view first and then the container. It throws a NullPointerException
 * naming whichever id is not found first.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htimagepicker.core.imagecrop.view.ImageCropView;
import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewCropImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageCropView cropableImageView;

    @NonNull
    public final FrameLayout navigationBarContainer;

    private ViewCropImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageCropView cropableImageView, @NonNull FrameLayout navigationBarContainer) {
        this.rootView = rootView;
        this.cropableImageView = cropableImageView;
        this.navigationBarContainer = navigationBarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added to it afterwards, and only
        // when attachToParent is true, in which case parent has to be non-null.
        View root = inflater.inflate(R.layout.view_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCropImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The crop view is checked before the container, so if both are absent the exception
            // names cropable_image_view.
            id = R.id.cropable_image_view;
            ImageCropView cropableImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropableImageView == null) {
                break missingId;
            }

            id = R.id.navigation_bar_container;
            FrameLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarContainer == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout; any other root
            // type throws ClassCastException here even after both lookups succeeded.
            return new ViewCropImageBinding((RelativeLayout) rootView, cropableImageView,
                                            navigationBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
