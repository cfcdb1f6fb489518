/*
 * Binds item_rec_split_item, whose binding holds only its LinearLayout root and no child views.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind checks the root
 * for null and wraps it.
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

public final class ItemRecSplitItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemRecSplitItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecSplitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rec_split_item, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecSplitItemBinding bind(@NonNull View rootView) {
        // Rejects null up front, because casting null succeeds and would otherwise yield a binding
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemRecSplitItemBinding((LinearLayout) rootView);
    }
}
