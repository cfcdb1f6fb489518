/*
 * Binds the associate-mobile layout, whose only bound view is its root FrameLayout, exposed both
 * by getRoot and as fvContainer. inflate builds R.layout.activity_associate_mobile and passes the
 * root to bind, which does no child lookups.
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

public final class ActivityAssociateMobileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fvContainer;

    private ActivityAssociateMobileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fvContainer) {
        this.rootView = rootView;
        this.fvContainer = fvContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssociateMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_associate_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssociateMobileBinding bind(@NonNull View rootView) {
        // No child lookup runs here, so a null root is caught by this explicit check, which names
        // the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the container itself, so both fields hold one FrameLayout; a root of another
        // type throws ClassCastException.
        FrameLayout fvContainer = (FrameLayout) rootView;
        return new ActivityAssociateMobileBinding((FrameLayout) rootView, fvContainer);
    }
}
