/*
 * Binds a FrameLayout-rooted banner item that has one required SimpleDraweeView, sdv_order_banner.
 * inflate creates the layout, and bind checks that the view exists before building the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderBannerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvOrderBanner;

    private ItemOrderBannerViewBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvOrderBanner) {
        this.rootView = rootView;
        this.sdvOrderBanner = sdvOrderBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOrderBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that the inflater returns this layout's root. It is added to parent
        // by hand only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBannerViewBinding bind(@NonNull View rootView) {
        // Looks up the child view; if it is missing, breaks out with its id for the error below.
        int id;
        // With only one lookup, a break here can only mean that sdv_order_banner was not found, so
        // the message below names that id.
        missingId: {
            id = R.id.sdv_order_banner;
            SimpleDraweeView sdvOrderBanner = ViewBindings.findChildViewById(rootView, id);
            if (sdvOrderBanner == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws a
            // ClassCastException here.
            return new ItemOrderBannerViewBinding((FrameLayout) rootView, sdvOrderBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
