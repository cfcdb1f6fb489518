/*
 * Binds the associate-detail layout, whose only bound view is its root LinearLayout, exposed both
 * by getRoot and as lvContent. inflate builds R.layout.activity_associate_detail and passes the
 * root to bind, which does no child lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ActivityAssociateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lvContent;

    private ActivityAssociateDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvContent) {
        this.rootView = rootView;
        this.lvContent = lvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssociateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_associate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssociateDetailBinding bind(@NonNull View rootView) {
        // With no child lookup that could fail, a null root is rejected here explicitly, naming
        // the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the content view, so both fields hold one LinearLayout; a root of another
        // type throws ClassCastException.
        LinearLayout lvContent = (LinearLayout) rootView;
        return new ActivityAssociateDetailBinding((LinearLayout) rootView, lvContent);
    }
}
