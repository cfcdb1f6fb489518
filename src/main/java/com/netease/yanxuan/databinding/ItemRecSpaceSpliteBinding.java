/*
 * Binds item_rec_space_splite, whose binding holds only its FrameLayout root and no child views.
 * inflate builds the tree, optionally adds it to parent, and passes it to bind. bind wraps the
 * root after a null check.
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

public final class ItemRecSpaceSpliteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemRecSpaceSpliteBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecSpaceSpliteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecSpaceSpliteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rec_space_splite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecSpaceSpliteBinding bind(@NonNull View rootView) {
        // A null root is rejected here. The cast below would let null through and produce a
        // binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a FrameLayout.
        return new ItemRecSpaceSpliteBinding((FrameLayout) rootView);
    }
}
