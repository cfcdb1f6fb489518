/*
 * Binds a layout whose LinearLayout root holds a single Material TabLayout. bind requires top_tab
 * to be present and otherwise throws a NullPointerException with its full resource name. The
 * inflate overloads only create the view tree and forward it to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.netease.yanxuan.R;

public final class MultipleTopTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout topTab;

    private MultipleTopTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout topTab) {
        this.rootView = rootView;
        this.topTab = topTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Unattached inflation keeps the returned view as this layout's root. addView then
        // attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.multiple_top_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleTopTabBinding bind(@NonNull View rootView) {
        // If top_tab is missing, the error below reports its full resource name rather than the
        // raw integer id.
        TabLayout topTab = ViewBindings.findChildViewById(rootView, R.id.top_tab);
        if (topTab == null) {
            String missingId = rootView.getResources().getResourceName(R.id.top_tab);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast expects a LinearLayout. Any other root throws a ClassCastException.
        return new MultipleTopTabBinding((LinearLayout) rootView, topTab);
    }
}
