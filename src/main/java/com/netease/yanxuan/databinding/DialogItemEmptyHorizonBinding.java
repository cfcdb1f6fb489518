/*
 * Binds a ConstraintLayout root with one child view, sepView, exposed as a field. With a single
 * child there is no nested chain. bind looks sepView up once and throws a NullPointerException
 * with its resource name if it is absent; otherwise it returns the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogItemEmptyHorizonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View sepView;

    private DialogItemEmptyHorizonBinding(@NonNull ConstraintLayout rootView, @NonNull View sepView) {
        this.rootView = rootView;
        this.sepView = sepView;
    }

    @NonNull
    public static DialogItemEmptyHorizonBinding bind(@NonNull View view) {
        // findChildViewById searches below the root, so sepView must be a descendant and cannot be
        // the root itself.
        View sepView = ViewBindings.findChildViewById(view, R.id.sepView);
        if (sepView == null) {
            String resourceName = view.getResources().getResourceName(R.id.sepView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast happens after the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException only when sepView exists.
        return new DialogItemEmptyHorizonBinding((ConstraintLayout) view, sepView);
    }

    @NonNull
    public static DialogItemEmptyHorizonBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogItemEmptyHorizonBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemEmptyHorizonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_item_empty_horizon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogItemEmptyHorizonBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
