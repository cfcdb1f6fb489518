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

/**
 * Views of item_live_anchor_info. sdvCoverLayer is kept as a plain View, so any view type is
 * accepted under that id.
 */
public final class ItemLiveAnchorInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvCover;

    @NonNull
    public final View sdvCoverLayer;

    private ItemLiveAnchorInfoBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvCover, @NonNull View sdvCoverLayer) {
        this.rootView = rootView;
        this.sdvCover = sdvCover;
        this.sdvCoverLayer = sdvCoverLayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand makes the returned binding wrap the item root. parent is required when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_anchor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveAnchorInfoBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        missingId: {
            // sdv_cover is checked before sdv_cover_layer, so it is the one reported if both are
            // missing.
            id = R.id.sdv_cover;
            SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.sdv_cover_layer;
            View sdvCoverLayer = ViewBindings.findChildViewById(rootView, id);
            if (sdvCoverLayer == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException after both lookups
            // succeed.
            return new ItemLiveAnchorInfoBinding((FrameLayout) rootView, sdvCover, sdvCoverLayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
