/*
 * Wraps the third-platform floating button layout, a LinearLayout holding an icon and a spacer.
 * The inflate methods build the tree and pass the root to bind. bind checks both children in order
 * and throws with the name of the first missing ID; otherwise it exposes them as public fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewThirdPlatformFloatBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivPlatformIcon;
    @NonNull
    public final Space spaceExtra;

    private ViewThirdPlatformFloatBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlatformIcon, @NonNull Space spaceExtra) {
        this.rootView = rootView;
        this.ivPlatformIcon = ivPlatformIcon;
        this.spaceExtra = spaceExtra;
    }

    @NonNull
    public static ViewThirdPlatformFloatBtnBinding bind(@NonNull View view) {
        // id tracks the ID currently being searched. If iv_platform_icon is absent, the message
        // names it and space_extra is never looked up; if only space_extra is absent, the message
        // names space_extra.
        int id = R.id.iv_platform_icon;
        ImageView ivPlatformIcon = ViewBindings.findChildViewById(view, id);
        if (ivPlatformIcon != null) {
            id = R.id.space_extra;
            Space spaceExtra = ViewBindings.findChildViewById(view, id);
            if (spaceExtra != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ViewThirdPlatformFloatBtnBinding((LinearLayout) view, ivPlatformIcon, spaceExtra);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewThirdPlatformFloatBtnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewThirdPlatformFloatBtnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that bind receives this layout's root; attaching to the parent,
        // when requested, happens afterwards through addView.
        View root = layoutInflater.inflate(R.layout.view_third_platform_float_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
